package com.pelvemex.memory;

import android.opengl.Matrix;

/**
 * Draws pieces of the bound text atlas (512 by 256 pixels) with the text program. A piece of
 * texture size (w, h) drawn with width t is w * t * 4 wide and h * t * 2 / aspectRatio high, so
 * its pixels stay square. Row 0 of the header atlas holds the digits 0 to 9, DIGIT_WIDTH apart.
 */
final class DigitRenderer
{
	private static final float DIGIT_WIDTH = 0.0625f;

	private static final float[] WHITE = {1, 1, 1, 1};

	private static final float[] matrix = new float[16];

	static void useTexture(int texture)
	{
		Assets.textMesh.useProgram(Assets.textProgram);

		TextureLoader.bindTexture(0, texture);
	}

	static void drawTexturedQuad(float x, float y, float width, float[] texSize, float[] texOfs)
	{
		Matrix.setIdentityM(matrix, 0);
		Matrix.translateM(matrix, 0, x, y, 0);
		Matrix.scaleM(matrix, 0, texSize[0] * width * 2, texSize[1] * width / Renderer.aspectRatio, 1);

		Assets.textMesh.draw(matrix, texSize, texOfs, WHITE);
	}

	/** A row-high piece, scale * tileWidth * 4 wide, centred on x, y. */
	static void drawBar(float x, float y, float tileWidth, float scale, float[] texOfs)
	{
		drawTexturedQuad(x, y, tileWidth, new float[] {scale, 0.25f}, texOfs);
	}

	/** The width of value's digits in drawBar's scale. */
	static float numberWidth(int value, float tileWidth)
	{
		return String.valueOf(value).length() * DIGIT_WIDTH;
	}

	/** Draws value's digits centred on x, y. */
	static void drawNumber(int value, float x, float y, float tileWidth)
	{
		String digits = String.valueOf(value);
		float left = x - numberWidth(value, tileWidth) * tileWidth * 2;

		for (int i = 0; i < digits.length(); i++)
			drawTexturedQuad(left + (i + 0.5f) * DIGIT_WIDTH * tileWidth * 4, y, tileWidth, new float[] {DIGIT_WIDTH, 0.25f}, new float[] {(digits.charAt(i) - '0') * DIGIT_WIDTH, 0});
	}
}
