package com.pelvemex.memory;

import static android.opengl.GLES30.*;

/**
 * A linked program. The listed uniforms are the ones Mesh.draw sets, in order; the samplers
 * Texture0 and Texture1 read texture units 0 and 1.
 */
final class ShaderProgram
{
	final int programId;
	final int[] uniformLocations;

	ShaderProgram(Shader vertexShader, Shader fragmentShader, String... uniformNames)
	{
		programId = glCreateProgram();
		glAttachShader(programId, vertexShader.shaderId);
		glAttachShader(programId, fragmentShader.shaderId);
		glLinkProgram(programId);

		int[] status = new int[1];

		glGetProgramiv(programId, GL_LINK_STATUS, status, 0);

		if (status[0] == 0)
			throw new RuntimeException("Error linking program: " + glGetProgramInfoLog(programId));

		uniformLocations = new int[uniformNames.length];

		for (int i = 0; i < uniformNames.length; i++)
			uniformLocations[i] = glGetUniformLocation(programId, uniformNames[i]);

		glUseProgram(programId);
		glUniform1i(glGetUniformLocation(programId, "Texture0"), 0);
		glUniform1i(glGetUniformLocation(programId, "Texture1"), 1);
	}

	/** Sets a uniform of the program in use by its length: 1 to 4 floats, or 16 for a matrix. */
	void setUniform(String name, float[] value)
	{
		setUniform(glGetUniformLocation(programId, name), value);
	}

	static void setUniform(int location, float[] value)
	{
		switch (value.length)
		{
			case 1: glUniform1fv(location, 1, value, 0); break;
			case 2: glUniform2fv(location, 1, value, 0); break;
			case 3: glUniform3fv(location, 1, value, 0); break;
			case 4: glUniform4fv(location, 1, value, 0); break;
			case 16: glUniformMatrix4fv(location, 1, false, value, 0); break;
		}
	}

	void delete()
	{
		glDeleteProgram(programId);
	}
}
