package com.pelvemex.memory;

import android.opengl.Matrix;

/**
 * The cards of one game. Every value starts on two neighbouring positions; startGame maps the
 * values onto the faces and shuffles them.
 */
final class Board
{
	final Card[] cards;

	/** Cards still in play; the game ends at 0. */
	int cardCount;

	/** z offset of every card, used to deal them in. */
	float fadeOffset;

	long time;

	private final float[] matrix = new float[16];

	Board(int columns, int rows)
	{
		cards = new Card[columns * rows];

		for (int p = 0; p < cards.length; p++)
		{
			cards[p] = new Card(p % columns, p / columns);
			cards[p].index = p / 2;
		}

		cardCount = cards.length;
	}

	/**
	 * Returns the card in play, face down and not turning, under a touch in pixels, or -1. The
	 * touch is taken at z = 0 with the camera centred.
	 */
	int pickCard(float[] touch)
	{
		float x = 4 * touch[0] / Renderer.viewportWidth - 2;
		float y = 4 * Renderer.aspectRatio * (1 - touch[1] / Renderer.viewportHeight) - 2 * BoardScene.cardSize;
		float half = 2 * BoardScene.viewScale;

		for (int i = 0; i < cards.length; i++)
		{
			Card card = cards[i];

			if (card.active && card.facedDown && !card.revealed && Math.abs(x - card.x) <= half && Math.abs(y - card.y) <= half)
				return i;
		}

		return -1;
	}

	/**
	 * Draws the cards: false the opaque pass (cards in play), true the translucent one (cards
	 * fading as they sink after a pair). Plates first, then the faces on their fronts.
	 */
	void drawCards(boolean translucent)
	{
		for (int pass = 0; pass < 2; pass++)
		{
			Mesh mesh = pass == 0? Assets.cardMesh : Assets.faceMesh;

			mesh.useProgram(pass == 0? Assets.cardProgram : Assets.faceProgram);

			TextureLoader.bindTexture(0, Assets.cardBackTexture);
			TextureLoader.bindTexture(1, pass == 0? Assets.cardFrontTexture : Assets.faceSheetTexture);

			for (Card card : cards)
			{
				float[] alpha = {card.active? 1 : 1 + 2 * card.depth};

				if (card.active == translucent || alpha[0] <= 0)
					continue;

				Matrix.setIdentityM(matrix, 0);
				Matrix.translateM(matrix, 0, card.x, card.y, card.depth + fadeOffset);
				Matrix.rotateM(matrix, 0, card.angle, 0, 1, 0);
				Matrix.scaleM(matrix, 0, 2 * BoardScene.viewScale, 2 * BoardScene.viewScale, 2 * BoardScene.viewScale);

				if (pass == 0)
				{
					mesh.draw(matrix, Renderer.lightDirection, alpha);
				}
				else
				{
					TextureLoader.bindTexture(0, Assets.faceTextures[card.index / 4]);
					mesh.draw(matrix, card.texOfs, Renderer.lightDirection, alpha);
				}
			}
		}
	}
}
