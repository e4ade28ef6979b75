package com.pelvemex.memory;

/**
 * One card of the board. angle is 0 face down and 180 face up; GameController.update turns a
 * revealed card and sinks a flipped one. x and y are its centre in world units at z = 0.
 */
final class Card
{
	int index;
	boolean active = true;
	boolean facedDown = true;
	boolean revealed;
	boolean flipping;
	boolean flipped;
	float angle;
	float depth;
	long flipTime;
	float x;
	float y;
	/** The quarter of the face texture Assets.faceTextures[index / 4] that shows this value. */
	final float[] texOfs = new float[2];
	private final int column;
	private final int row;

	Card(int column, int row)
	{
		this.column = column;
		this.row = row;
	}

	void setIndex(int value)
	{
		index = value;
		texOfs[0] = value % 2 * 0.5f;
		texOfs[1] = value % 4 / 2 * 0.5f;
	}

	/** Turns the card face up, at random one way (0 to 180) or the other (360 to 180). */
	void flip()
	{
		flipping = GameController.random.nextBoolean();
		facedDown = false;
		revealed = true;
		flipTime = GameController.clock;
	}

	/** Turns a face-up card face down again (180 to 360). */
	void turnBack()
	{
		facedDown = true;
		revealed = true;
		flipTime = GameController.clock;
	}

	/**
	 * The camera sees x from -2 to 2 at z = 0, so a fraction of the screen width is 4 world units,
	 * and the screen top lies at 4 * aspectRatio - 2 * cardSize. Rows start below the header
	 * (margin, 0.08 and margin again from the top) and are viewScale / aspectRatio plus a margin
	 * apart, as BoardScene.layout splits the height.
	 */
	void updatePosition()
	{
		x = 4 * (BoardScene.unitSize + column * (BoardScene.viewScale + BoardScene.unitSize) + BoardScene.viewScale / 2 - 0.5f);

		float top = 2 * BoardScene.margin + 0.08f + row * (BoardScene.viewScale / Renderer.aspectRatio + BoardScene.margin);

		y = 4 * Renderer.aspectRatio * (1 - top) - 2 * BoardScene.cardSize - 2 * BoardScene.viewScale;
	}
}
