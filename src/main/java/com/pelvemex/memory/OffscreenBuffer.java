package com.pelvemex.memory;

import static android.opengl.GLES30.*;

/**
 * The animated background: the plasma and a darkening gradient drawn into a framebuffer a quarter
 * of the screen's size, then stretched over the screen. Its time stands still while animating is
 * off.
 */
final class OffscreenBuffer
{
	static boolean animating;

	private static final int[] framebuffer = new int[1];
	private static final int[] texture = new int[1];
	private static int width;
	private static int height;
	static float time;
	private static long lastClock;

	/** Replaces the buffers with ones for the current viewport. */
	static void createBuffers()
	{
		deleteBuffers();

		width = Math.max(1, Renderer.viewportWidth / 4);
		height = Math.max(1, Renderer.viewportHeight / 4);

		glGenTextures(1, texture, 0);
		glBindTexture(GL_TEXTURE_2D, texture[0]);
		glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, width, height, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
		glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);

		glGenFramebuffers(1, framebuffer, 0);
		glBindFramebuffer(GL_FRAMEBUFFER, framebuffer[0]);
		glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, texture[0], 0);

		if (glCheckFramebufferStatus(GL_FRAMEBUFFER) != GL_FRAMEBUFFER_COMPLETE)
			throw new RuntimeException("Error creating offscreen buffer.");

		glBindFramebuffer(GL_FRAMEBUFFER, 0);
	}

	/** Clears the screen and draws the background, first in every frame. */
	static void render()
	{
		if (animating && lastClock != 0)
			time += (GameController.clock - lastClock) / 1000f;

		lastClock = GameController.clock;

		Renderer.setDepthTest(false);
		Renderer.setBlending(false);

		glBindFramebuffer(GL_FRAMEBUFFER, framebuffer[0]);
		glViewport(0, 0, width, height);

		Assets.spriteMesh.useProgram(Assets.plasmaProgram);
		Assets.spriteMesh.draw(new float[] {time}, new float[] {1, height / (float)width});

		Renderer.setBlending(true);
		Assets.spriteMesh.useProgram(Assets.gradientProgram);
		Assets.spriteMesh.draw();
		Renderer.setBlending(false);

		glBindFramebuffer(GL_FRAMEBUFFER, 0);
		glViewport(0, 0, Renderer.viewportWidth, Renderer.viewportHeight);
		glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

		Assets.spriteMesh.useProgram(Assets.textureProgram);
		TextureLoader.bindTexture(0, texture[0]);
		Assets.spriteMesh.draw();
	}

	static void deleteBuffers()
	{
		glDeleteFramebuffers(1, framebuffer, 0);
		glDeleteTextures(1, texture, 0);

		framebuffer[0] = 0;
		texture[0] = 0;
	}
}
