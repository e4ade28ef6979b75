package com.pelvemex.memory;

import static android.opengl.GLES30.*;

import java.io.InputStream;
import java.util.Scanner;

/**
 * A compiled shader of the given type (GL_VERTEX_SHADER or GL_FRAGMENT_SHADER) from the GLSL
 * source in a raw resource.
 */
final class Shader
{
	final int shaderId;

	Shader(int type, int rawId)
	{
		String source;

		try (InputStream stream = MainActivity.getAppContext().getResources().openRawResource(rawId))
		{
			source = new Scanner(stream, "UTF-8").useDelimiter("\\A").next();
		}
		catch (Exception e)
		{
			throw new RuntimeException("Error loading shader.", e);
		}

		shaderId = glCreateShader(type);
		glShaderSource(shaderId, source);
		glCompileShader(shaderId);

		int[] status = new int[1];

		glGetShaderiv(shaderId, GL_COMPILE_STATUS, status, 0);

		if (status[0] == 0)
			throw new RuntimeException("Error compiling shader: " + glGetShaderInfoLog(shaderId));
	}

	void delete()
	{
		glDeleteShader(shaderId);
	}
}
