/*
 * loadTexture reads a whole resource into memory, parses its header and uploads the rest as one
 * level-0 2D texture with linear filtering and clamped edges, returning the new texture name.
 * bindTexture selects a unit before binding, which is how callers fill units 0 and 1. Every call
 * needs the current GL context.
 */
package com.pelvemex.memory;

import static android.opengl.GLES30.*;

import java.io.DataInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Textures from raw resources of exactly size bytes: a header of four little-endian ints (width,
 * height, GL format, GL type), then the pixels, top row first.
 */
final class TextureLoader
{
	static int loadTexture(int rawId, int size)
	{
		// size must be the exact resource length: readFully throws if the stream ends first, and
		// bytes past size are never read.
		byte[] data = new byte[size];

		try (InputStream stream = MainActivity.getAppContext().getResources().openRawResource(rawId))
		{
			new DataInputStream(stream).readFully(data);
		}
		catch (Exception e)
		{
			throw new RuntimeException("Error loading texture.", e);
		}

		ByteBuffer buffer = ByteBuffer.allocateDirect(size).order(ByteOrder.LITTLE_ENDIAN);

		buffer.put(data).position(0);

		// After these four reads the buffer's position is 16, at the pixels, and glTexImage2D
		// reads from there.
		int width = buffer.getInt();
		int height = buffer.getInt();
		int format = buffer.getInt();
		int type = buffer.getInt();
		int[] texture = new int[1];

		glGenTextures(1, texture, 0);
		glBindTexture(GL_TEXTURE_2D, texture[0]);
		// Rows are taken as packed, so a row whose byte length is not a multiple of 4 still
		// uploads correctly.
		glPixelStorei(GL_UNPACK_ALIGNMENT, 1);
		glTexImage2D(GL_TEXTURE_2D, 0, format, width, height, 0, format, type, buffer);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);

		return texture[0];
	}

	static void deleteTexture(int texture)
	{
		glDeleteTextures(1, new int[] {texture}, 0);
	}

	static void bindTexture(int unit, int texture)
	{
		glActiveTexture(GL_TEXTURE0 + unit);
		glBindTexture(GL_TEXTURE_2D, texture);
	}
}
