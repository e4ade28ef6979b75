package com.pelvemex.memory;

/**
 * Vertex data. Sprite and text quads span -1..1 as triangle strips, text coordinates with v = 0 at
 * the top. Card and face vertices hold position, normal, tangent and texture coordinates: the card
 * is a thin plate with its back facing +z (face down at angle 0), the face lies on its front.
 */
final class MeshData
{
	static final float[] spriteVertices =
	{
		-1, -1,  1, -1,  -1, 1,  1, 1
	};

	static final float[] textVertices =
	{
		-1, -1, 0, 1,  1, -1, 1, 1,  -1, 1, 0, 0,  1, 1, 1, 0
	};

	static final float[] cardVertices =
	{
		// Back.
		-1, -1, 0.04f,  0, 0, 1,  1, 0, 0,  0, 1,
		1, -1, 0.04f,  0, 0, 1,  1, 0, 0,  1, 1,
		1, 1, 0.04f,  0, 0, 1,  1, 0, 0,  1, 0,
		-1, 1, 0.04f,  0, 0, 1,  1, 0, 0,  0, 0,
		// Front.
		1, -1, -0.04f,  0, 0, -1,  -1, 0, 0,  0, 1,
		-1, -1, -0.04f,  0, 0, -1,  -1, 0, 0,  1, 1,
		-1, 1, -0.04f,  0, 0, -1,  -1, 0, 0,  1, 0,
		1, 1, -0.04f,  0, 0, -1,  -1, 0, 0,  0, 0,
		// Edges, in the colour of the back's border.
		1, -1, 0.04f,  1, 0, 0,  0, 0, -1,  0, 0,
		1, -1, -0.04f,  1, 0, 0,  0, 0, -1,  0, 0,
		1, 1, -0.04f,  1, 0, 0,  0, 0, -1,  0, 0,
		1, 1, 0.04f,  1, 0, 0,  0, 0, -1,  0, 0,
		-1, -1, -0.04f,  -1, 0, 0,  0, 0, 1,  0, 0,
		-1, -1, 0.04f,  -1, 0, 0,  0, 0, 1,  0, 0,
		-1, 1, 0.04f,  -1, 0, 0,  0, 0, 1,  0, 0,
		-1, 1, -0.04f,  -1, 0, 0,  0, 0, 1,  0, 0,
		-1, 1, 0.04f,  0, 1, 0,  1, 0, 0,  0, 0,
		1, 1, 0.04f,  0, 1, 0,  1, 0, 0,  0, 0,
		1, 1, -0.04f,  0, 1, 0,  1, 0, 0,  0, 0,
		-1, 1, -0.04f,  0, 1, 0,  1, 0, 0,  0, 0,
		-1, -1, -0.04f,  0, -1, 0,  1, 0, 0,  0, 0,
		1, -1, -0.04f,  0, -1, 0,  1, 0, 0,  0, 0,
		1, -1, 0.04f,  0, -1, 0,  1, 0, 0,  0, 0,
		-1, -1, 0.04f,  0, -1, 0,  1, 0, 0,  0, 0
	};

	static final short[] cardIndices =
	{
		0, 1, 2, 0, 2, 3,  4, 5, 6, 4, 6, 7,  8, 9, 10, 8, 10, 11,
		12, 13, 14, 12, 14, 15,  16, 17, 18, 16, 18, 19,  20, 21, 22, 20, 22, 23
	};

	/** One quarter of a face sheet; Card.texOfs picks the quarter. */
	static final float[] faceVertices =
	{
		0.9f, -0.9f, -0.045f,  0, 0, -1,  -1, 0, 0,  0, 0.5f,
		-0.9f, -0.9f, -0.045f,  0, 0, -1,  -1, 0, 0,  0.5f, 0.5f,
		-0.9f, 0.9f, -0.045f,  0, 0, -1,  -1, 0, 0,  0.5f, 0,
		0.9f, 0.9f, -0.045f,  0, 0, -1,  -1, 0, 0,  0, 0
	};

	static final short[] faceIndices =
	{
		0, 1, 2, 0, 2, 3
	};
}
