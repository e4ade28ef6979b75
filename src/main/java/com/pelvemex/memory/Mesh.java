/*
 * Builds one vertex buffer, an optional index buffer and a vertex array object from float data,
 * and draws them. A draw needs useProgram first, which binds the program and this mesh's vertex
 * array and records the program in a static shared by every mesh. draw then sets uniforms by
 * position from that program's uniformLocations. All calls need the current GL context.
 */
package com.pelvemex.memory;

import static android.opengl.GLES30.*;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Interleaved vertices in one vertex array object, attribute i at location i with the given
 * sizes. Without indices it is drawn as a triangle strip, with them as indexed triangles.
 */
final class Mesh
{
	private static ShaderProgram currentProgram;

	private final int[] vertexArray = new int[1];
	private final int[] buffers = new int[2];
	private final int count;
	private final boolean indexed;

	Mesh(float[] vertices, int[] attributeSizes)
	{
		this(vertices, null, attributeSizes);
	}

	Mesh(float[] vertices, short[] indices, int[] attributeSizes)
	{
		// Stride is in floats per vertex; for example, sizes {2, 2} give 4, so the 16-float text
		// quad yields 4 vertices.
		int stride = 0;

		for (int size : attributeSizes)
			stride += size;

		indexed = indices != null;
		// Without indices, integer division drops any floats past the last whole vertex.
		count = indexed? indices.length : vertices.length / stride;

		glGenVertexArrays(1, vertexArray, 0);
		// The element buffer is bound while this vertex array is bound, so the binding is stored
		// in it and useProgram only has to bind the vertex array.
		glBindVertexArray(vertexArray[0]);
		glGenBuffers(2, buffers, 0);

		// GL reads from a direct, native-order buffer; sizes are in bytes, 4 per float and 2 per
		// short.
		FloatBuffer vertexData = ByteBuffer.allocateDirect(vertices.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();

		vertexData.put(vertices).position(0);
		glBindBuffer(GL_ARRAY_BUFFER, buffers[0]);
		glBufferData(GL_ARRAY_BUFFER, vertices.length * 4, vertexData, GL_STATIC_DRAW);

		if (indexed)
		{
			ShortBuffer indexData = ByteBuffer.allocateDirect(indices.length * 2).order(ByteOrder.nativeOrder()).asShortBuffer();

			indexData.put(indices).position(0);
			glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, buffers[1]);
			glBufferData(GL_ELEMENT_ARRAY_BUFFER, indices.length * 2, indexData, GL_STATIC_DRAW);
		}

		// offset grows by each size after that attribute's pointer is set, so attribute i starts
		// at the sum of the sizes before it, times 4 bytes.
		for (int i = 0, offset = 0; i < attributeSizes.length; offset += attributeSizes[i++])
		{
			glEnableVertexAttribArray(i);
			glVertexAttribPointer(i, attributeSizes[i], GL_FLOAT, false, stride * 4, offset * 4);
		}

		glBindVertexArray(0);
	}

	void useProgram(ShaderProgram program)
	{
		currentProgram = program;

		glUseProgram(program.programId);
		glBindVertexArray(vertexArray[0]);
	}

	/** Sets the current program's listed uniforms to the values, in order, and draws. */
	void draw(float[]... values)
	{
		// Values match the program's uniform names by position; uniforms with no value passed keep
		// whatever they were last set to in that program.
		for (int i = 0; i < values.length; i++)
			ShaderProgram.setUniform(currentProgram.uniformLocations[i], values[i]);

		if (indexed)
			glDrawElements(GL_TRIANGLES, count, GL_UNSIGNED_SHORT, 0);
		else
			glDrawArrays(GL_TRIANGLE_STRIP, 0, count);
	}

	void release()
	{
		glDeleteBuffers(2, buffers, 0);
		glDeleteVertexArrays(1, vertexArray, 0);
	}
}
