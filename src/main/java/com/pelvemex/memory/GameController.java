/*
 * Holds the game's shared state in static fields and drives it from outside calls. loadConfig and
 * saveConfig read and write six single bytes in a private "config" file. startGame builds and
 * shuffles a Board and creates the players. update runs once per frame: it advances the card flip
 * and sink animations, passes queued touches to currentScreen and then updates that screen.
 * Screens change by reassigning currentScreen, and stateStartTime measured against clock gives
 * each screen its elapsed time; resumeGame holds loading true while assets and GL state load, so
 * update and onTouch do nothing meanwhile.
 */
package com.pelvemex.memory;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.Vector;

final class GameController
{
	/** Loading flag. */
	static volatile boolean loading = true;

	/**
	 * Milliseconds from SystemClock.uptimeMillis, refreshed by update, resumeGame and onResume;
	 * all animation and screen timings are differences from it.
	 */
	static long clock;

	static Board board;

	static Random random = new Random();

	/** Parameters for the memory strategies. */
	private static final int[][] FORGET_ODDS =
	{
		{5, 12}, {1, 6}, {1, 15}, {0, 1}
	};

	static int difficulty;
	static int columns;
	static int rows;

	static int firstPlayerMode;
	static int secondPlayerMode;

	static int playerCount;
	/**
	 * Starts at -1 so that the first startGame increments it to 0.
	 */
	static int startingPlayer = -1;
	static int currentPlayer;
	static Strategy[] players = new Strategy[2];

	static FirstCardState firstCardScreen = new FirstCardState();
	static SelectCardState secondCardScreen = new SelectCardState();
	static MatchState matchScreen = new MatchState();
	static FlipBackState firstFlipBackScreen = new FlipBackState();
	static SecondCardState secondFlipBackScreen = new SecondCardState();
	static TouchState computerTurnScreen = new TouchState();
	static GameScreen lastPairScreen = new GameScreen();
	static IdleState resultScreen = new IdleState();
	private static IntroState introScreen = new IntroState();
	static IdleState2 settingsScreen = new IdleState2();
	private static GameOverState leaveGameScreen = new GameOverState();
	private static FadeOutState resultOutScreen = new FadeOutState();
	private static ZoomOutState dealScreen = new ZoomOutState();
	private static ZoomInState resultInScreen = new ZoomInState();
	static Screen currentScreen = settingsScreen;
	/**
	 * Set by switchScreen; startGame builds a new board and new players only while this is null.
	 */
	static Screen previousScreen = null;
	/**
	 * Positions in board.cards of the two chosen cards, which markCardsMatched consumes.
	 */
	static int[] selectedCards = new int[2];

	/**
	 * Returns the byte signed, so stored values 128 to 255 come back negative; any failure becomes
	 * a RuntimeException that loadConfig catches.
	 */
	private static int readByte(FileInputStream stream)
	{
		try
		{
			byte[] data = new byte[1];

			// read returns -1 at end of file, so a file shorter than six bytes fails here.
			if (stream.read(data) != 1)
				throw new RuntimeException("Error loading configuration.");

			return data[0];
		}
		catch (Exception e)
		{
			// Read failed or file too short.

			throw new RuntimeException("Error loading configuration.");
		}
	}

	/**
	 * Styles above 4 give null. startGame then uses one player instead of two.
	 */
	private static Strategy createPlayer(int style)
	{
		Strategy result;

		switch (style)
		{
			case 0: result = new PassiveStrategy(); break;
			// Styles 1 to 4 pick a row of FORGET_ODDS, so style 1 gets {5, 12}.
			case 1: result = new MemoryStrategy(FORGET_ODDS[0]); break;
			case 2: result = new MemoryStrategy(FORGET_ODDS[1]); break;
			case 3: result = new MemoryStrategy(FORGET_ODDS[2]); break;
			case 4: result = new MemoryStrategy(FORGET_ODDS[3]); break;
			default: result = null;
		}

		return result;
	}

	/**
	 * Reads the six bytes in the order saveConfig writes them; on any exception, even after a
	 * partial read, all six settings are overwritten with defaults.
	 */
	static void loadConfig()
	{
		try
		{
			FileInputStream stream = MainActivity.getAppContext().openFileInput("config");

			difficulty = readByte(stream);
			firstPlayerMode = readByte(stream);
			secondPlayerMode = readByte(stream);
			AudioPlayer.soundEffectsMuted = readByte(stream) != 0;
			AudioPlayer.musicPaused = readByte(stream) != 0;
			OffscreenBuffer.animating = readByte(stream) != 0;
			stream.close();
		}
		catch (Exception e)
		{
			// File not found or empty.

			difficulty = 0;
			firstPlayerMode = 0;
			// Mode 1 gives the second player a memory strategy with FORGET_ODDS[0], and mode 0
			// makes the first player passive.
			secondPlayerMode = 1;
			AudioPlayer.soundEffectsMuted = false;
			AudioPlayer.musicPaused = false;
			OffscreenBuffer.animating = true;
		}
	}

	/**
	 * Each entry is an {x, y} pair from a down event, removed in arrival order by update.
	 */
	private static Vector<float[]> touchQueue = new Vector<float[]>();

	static void onTouch(MotionEvent event)
	{
		// Touches are dropped before the first surface size is known (width -1) and while loading.
		if (Renderer.viewportWidth < 0 || loading)
			return;

		switch (event.getAction())
		{
			case MotionEvent.ACTION_DOWN:
			{
				float[] coordinates = {event.getX(), event.getY()};

				touchQueue.addElement(coordinates);

				break;
			}
		}
	}

	/**
	 * Only the low 8 bits of value are kept, and readByte gives them back signed, so only 0 to 127
	 * read back unchanged.
	 */
	private static void writeByte(FileOutputStream stream, int value)
	{
		try
		{
			byte[] data = new byte[1];

			data[0] = (byte)value;
			stream.write(data);
		}
		catch (Exception e)
		{
			// Failed to write configuration file.

			throw new RuntimeException("Error saving configuration.");
		}
	}

	/**
	 * The entry screen is chosen first: dealScreen for the same layout, resultInScreen after an
	 * IdleState, otherwise introScreen.
	 */
	static void startGame(boolean sameLayout)
	{
		if (sameLayout)
		{
			currentScreen = dealScreen;

			MainActivity.hideAd();
		}
		else if (previousScreen instanceof IdleState)
		{
			currentScreen = resultInScreen;
		}
		else
		{
			currentScreen = introScreen;

			MainActivity.hideAd();
		}

		if (previousScreen == null)
		{
			// Uses playerCount from the previous game, before it is recomputed below; with two
			// players the starting player alternates 0, 1, 0.
			if (++startingPlayer >= playerCount)
				startingPlayer = 0;

			currentPlayer = startingPlayer;

			// Difficulty 1, for example, gives a 4 by 6 board of 24 cards; values outside 0 to 2
			// keep the previous size.
			switch (difficulty)
			{
				case 0: columns = 3; rows = 4; break;
				case 1: columns = 4; rows = 6; break;
				case 2: columns = 5; rows = 8; break;
			}

			Board newBoard = new Board(columns, rows);

			board = newBoard;

			// Randomize an array of values.

			int[] shuffled = new int[20];

			// Fisher-Yates shuffle: each step swaps slot i with a random slot from 0 to i, giving
			// a random permutation of 0 to 19.
			for (int i = 0; i < 20; i++)
				shuffled[i] = i;

			for (int i = 19; i > 0; i--)
			{
				int j = random.nextInt(i + 1);

				int temp = shuffled[i];

				shuffled[i] = shuffled[j];
				shuffled[j] = temp;
			}

			// Assign randomized card indices.

			for (Card card : newBoard.cards)
				card.setIndex(shuffled[card.index]);

			// Randomize card values.

			for (int i = newBoard.cards.length - 1; i > 0; i--)
			{
				// A second Fisher-Yates pass swaps index values between board positions, so the
				// placement of values on the board is random as well.
				int j = random.nextInt(i + 1);

				int temp = newBoard.cards[i].index;

				newBoard.cards[i].setIndex(newBoard.cards[j].index);
				newBoard.cards[j].setIndex(temp);
			}

			players[0] = createPlayer(firstPlayerMode);
			players[1] = createPlayer(secondPlayerMode);

			// A second player exists only when secondPlayerMode maps to a strategy (0 to 4).
			playerCount = secondPlayerMode <= 4? 2 : 1;

			// reset hands each strategy the new board.
			players[0].reset(board);

			if (playerCount >= 2)
				players[1].reset(board);
		}

		Renderer.reapplyViewport();

		if (sameLayout)
			BoardScene.resize(0, 0, -1);
		else
			BoardScene.resize(-1, -1, -1);

		Renderer.updateCamera(-1);

		// Restarts the board timer and the screen timer together, so the entry screen's elapsed
		// time starts at zero.
		board.time = 0;

		stateStartTime = clock;

		AudioPlayer.playSound(3, 0.25f, 0.75f, 1);
	}

	static void saveConfig()
	{
		try
		{
			// MODE_PRIVATE replaces any earlier file contents.
			FileOutputStream stream = MainActivity.getAppContext().openFileOutput("config", Context.MODE_PRIVATE);

			writeByte(stream, difficulty);
			writeByte(stream, firstPlayerMode);
			writeByte(stream, secondPlayerMode);
			writeByte(stream, AudioPlayer.soundEffectsMuted? 1 : 0);
			writeByte(stream, AudioPlayer.musicPaused? 1 : 0);
			writeByte(stream, OffscreenBuffer.animating? 1 : 0);
			stream.close();
		}
		catch (Exception e)
		{
			// Failed to write configuration file.

			throw new RuntimeException("Error saving configuration.");
		}
	}

	/**
	 * Saving currentScreen in previousScreen makes the next startGame reuse the board and players.
	 */
	static void switchScreen(boolean sameLayout)
	{
		previousScreen = currentScreen;

		currentScreen = sameLayout? resultOutScreen : leaveGameScreen;

		stateStartTime = clock;

		AudioPlayer.playSound(3, 0.25f, 0.75f, 1);
	}

	static void resumeGame()
	{
		// Set before loading begins so update and onTouch return early until assets and GL state
		// are ready.
		loading = true;

		clock = SystemClock.uptimeMillis();

		Assets.load();
		Renderer.initGl();

		loading = false;
	}

	static void releaseResources()
	{
		AudioPlayer.release();
		OffscreenBuffer.deleteBuffers();
		Assets.deleteAll();
	}

	/**
	 * Turns both selected cards face up, starts their sink animation from clock, takes them off
	 * the board count and gives the current player a pair; currentPlayer is left unchanged.
	 */
	static void markCardsMatched()
	{
		Board currentBoard = board;

		for (int cardIndex : selectedCards)
		{
			Card card = currentBoard.cards[cardIndex];

			card.facedDown = false;
			card.active = false;
			card.flipped = true;
			card.flipTime = clock;
		}

		currentBoard.cardCount -= selectedCards.length;

		AudioPlayer.playSound(2, 1, 1, 0.65f);

		players[currentPlayer].pairs++;

		currentScreen = firstCardScreen;
	}

	private static long stateStartTime;

	static void resetStateTime()
	{
		stateStartTime = clock;
	}

	static int elapsedSinceStateStart()
	{
		return (int)(clock - stateStartTime);
	}

	static int nextPlayer()
	{
		// Wraps to player 0. With playerCount 2, player 1 is followed by 0.
		return (currentPlayer + 1 < playerCount)? (currentPlayer + 1) : 0;
	}

	static void update()
	{
		if (loading)
			return;

		AudioPlayer.startLoopSound();

		clock = SystemClock.uptimeMillis();

		Renderer.animateLight();

		if (board != null)
		{
			for (Card card : board.cards)
			{
				if (card.revealed)
				{
					// Every branch moves the angle 0.25 degrees per millisecond since flipTime, so
					// half a turn takes 720 ms; at the end value revealed is cleared and the card
					// stops turning.
					int deltaTime = (int)(clock - card.flipTime);

					if (card.flipping)
					{
						if (card.angle < 180)
						{
							card.angle = 1/4f * deltaTime;

							if (card.angle >= 180)
							{
								card.angle = 180;
								card.revealed = false;
							}
						}
						else
						{
							card.angle = 180 + 1/4f * deltaTime;

							if (card.angle >= 360)
							{
								card.angle = 0;
								card.revealed = false;
							}
						}
					}
					else
					{
						// Turns from 360 down to 180, then sets flipping so that the next reveal
						// takes the 180 to 360 branch.
						card.angle = 360 - 1/4f * deltaTime;

						if (card.angle <= 180)
						{
							card.angle = 180;
							card.revealed = false;
							card.flipping = true;
						}
					}
				}
				else if (card.flipped)
				{
					// Sinks at 0.00075 per millisecond, so reaching -0.5 takes about 667 ms, after
					// which flipped is cleared.
					card.depth = -0.00075f * (int)(clock - card.flipTime);

					if (card.depth <= -0.5f)
					{
						card.depth = -0.5f;
						card.flipped = false;
					}
				}
			}
		}

		// Touches are delivered before the screen update, so the screen acts on them in the same
		// frame.
		while (!touchQueue.isEmpty())
			currentScreen.onTouch(touchQueue.remove(0));

		currentScreen.update();
	}

	static void onPause()
	{
		AudioPlayer.pause();
	}

	static void onResume()
	{
		clock = SystemClock.uptimeMillis();

		AudioPlayer.resume();
	}
}
