/*
 * Draws textured quads through the shared text mesh; setupProgram must run first to bind the icon
 * program and texture.
 */
package com.pelvemex.memory;

final class QuadDrawer extends ClickArea
{
	static void setupProgram()
	{
		Assets.textMesh.useProgram(Assets.iconProgram);

		TextureLoader.bindTexture(0, Assets.iconsTexture);
	}

	@Override
	final void drawSized(float[] size)
	{
		drawQuadWith(new float[] {0.25f, 0.25f}, size);
	}

	final void drawQuadWith(float[] texcoords, float[] position)
	{
		Assets.textMesh.draw(matrix, texcoords, position);
	}
}
