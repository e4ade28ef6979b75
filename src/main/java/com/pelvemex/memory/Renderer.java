/*
 * Sets up GL state and the camera used by the card and face shader programs. initGl sets fixed
 * state and light strength. onSurfaceChanged stores the viewport, lays out the board, builds the
 * frustum and buffers, and resets the camera. updateCamera sends the view-projection matrix to
 * both programs, and animateLight circles the light each frame.
 */
package com.pelvemex.memory;

import static android.opengl.GLES30.*;

import android.opengl.Matrix;

final class Renderer
{
	/**
	 * -1 means no surface size yet; onTouch, drawScene and reapplyViewport all test for it.
	 */
	static volatile int viewportWidth = -1;
	static int viewportHeight;

	static float aspectRatio;

	private static float[] projectionMatrix = new float[16];
	private static float[] viewMatrix = new float[16];
	private static float[] viewProjectionMatrix = new float[16];

	static float[] lightDirection = new float[3];
	private static float[] lightStrength = new float[1];

	static void initGl()
	{
		int[] maxTextureSize = new int[1];

		glGetIntegerv(GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);

		if (maxTextureSize[0] < 1024)
			throw new RuntimeException("Maximum texture size too small.");

		glEnable(GL_CULL_FACE);
		glFrontFace(GL_CCW);
		glCullFace(GL_BACK);
		glEnable(GL_DEPTH_TEST);
		glDepthFunc(GL_LEQUAL);
		glClearColor(0, 0, 0, 1);
		glClear(GL_COLOR_BUFFER_BIT | GL_DEPTH_BUFFER_BIT);

		// animateLight sets x and y on a circle of radius 0.8700222, and 0.8700222² + 0.49301258²
		// ≈ 1, so the light direction stays unit length.
		float inverseLength = 0.49301258f;

		lightDirection[2] = inverseLength;
		lightStrength[0] = 1.25f;

		glUseProgram(Assets.cardProgram.programId);
		Assets.cardProgram.setUniform("LightStr", lightStrength);

		glUseProgram(Assets.faceProgram.programId);
		Assets.faceProgram.setUniform("LightStr", lightStrength);
	}

	final static float CAMERA_DISTANCE = 10;

	static void updateCamera(float zoomFactor)
	{
		// The eye sits at (4·zoomFactor, 0, 10) looking straight down z with y up; zoomFactor -1
		// moves it to x = -4.
		Matrix.setLookAtM(viewMatrix, 0, 4 * zoomFactor, 0, CAMERA_DISTANCE, 4 * zoomFactor, 0, 0, 0, 1, 0);
		Matrix.multiplyMM(viewProjectionMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

		glUseProgram(Assets.cardProgram.programId);
		Assets.cardProgram.setUniform("PVMatrix", viewProjectionMatrix);

		glUseProgram(Assets.faceProgram.programId);
		Assets.faceProgram.setUniform("PVMatrix", viewProjectionMatrix);
	}

	static void onSurfaceChanged(int width, int height)
	{
		// Size changes during loading are ignored, so the viewport keeps its previous size.
		if (!GameController.loading)
		{
			viewportWidth = width;
			viewportHeight = height;

			aspectRatio = height / (float)width;

			BoardScene.layout();

			// The near plane at 5 spans x from -1 to 1 and y over 2·aspectRatio, so the frustum
			// keeps the screen's proportions; for 1080×1920 the y span is about 3.56.
			Matrix.frustumM(projectionMatrix, 0, -1, 1, -BoardScene.cardSize, aspectRatio * 2 - BoardScene.cardSize,
												CAMERA_DISTANCE/2, 12);
			updateCamera(0);

			OffscreenBuffer.createBuffers();
		}
	}

	final static void setBlending(boolean use)
	{
		if (use)
		{
			glEnable(GL_BLEND);
			glBlendFunc(GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA);
		}
		else
		{
			glDisable(GL_BLEND);
		}
	}

	static void reapplyViewport()
	{
		// Reruns the full surface setup with the stored size, which also recreates buffers and
		// resets the camera to zoom 0.
		if (viewportWidth != -1)
			onSurfaceChanged(viewportWidth, viewportHeight);
	}

	final static void setDepthTest(boolean use)
	{
		if (use)
		{
			glEnable(GL_DEPTH_TEST);
		}
		else
		{
			glDisable(GL_DEPTH_TEST);
		}
	}

	final static float 	LIGHT_RADIUS = 0.8700222f;

	final static void animateLight()
	{
		// One full turn of the light per 5000 ms of clock.
		float angle = 2 * (float)Math.PI * (GameController.clock % 5000) / 5000;

		lightDirection[0] = LIGHT_RADIUS * (float)Math.cos(angle);
		lightDirection[1] = LIGHT_RADIUS * (float)Math.sin(angle);
	}

	final static void drawScene()
	{
		if (viewportWidth < 0)
			return;

		OffscreenBuffer.render();

		GameController.currentScreen.draw();

		// Unbind VAO.

		glBindVertexArray(0);
	}
}
