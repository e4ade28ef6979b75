package com.pelvemex.memory;

import android.media.AudioManager;
import android.media.SoundPool;

/**
 * Sound effects and the music loop through one SoundPool, loaded on the first frame and again
 * after release.
 */
final class AudioPlayer
{
	static boolean soundEffectsMuted;
	static boolean musicPaused;

	/** Raw resources by sound number: 0 tap, 2 pair, 3 slide, 4 win; 1 has none. */
	private static final int[] EFFECTS = {R.raw.a_tap, 0, R.raw.a_pair, R.raw.a_slide, R.raw.a_win};

	static SoundPool soundPool;
	private static final int[] soundIds = new int[EFFECTS.length];
	private static int musicId;
	private static int musicStream;

	static void playSound(int sound, float left, float right, float rate)
	{
		if (!soundEffectsMuted && soundPool != null)
			soundPool.play(soundIds[sound], left, right, 1, 0, rate);
	}

	static void toggleSoundEffects()
	{
		soundEffectsMuted = !soundEffectsMuted;
	}

	static void toggleMusic()
	{
		musicPaused = !musicPaused;

		if (musicPaused && soundPool != null)
		{
			soundPool.stop(musicStream);
			musicStream = 0;
		}
	}

	/** Runs every frame; play answers 0 until the music has loaded, so it is tried again. */
	static void startLoopSound()
	{
		if (soundPool == null)
		{
			soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);

			for (int i = 0; i < EFFECTS.length; i++)
				if (EFFECTS[i] != 0)
					soundIds[i] = soundPool.load(MainActivity.getAppContext(), EFFECTS[i], 1);

			musicId = soundPool.load(MainActivity.getAppContext(), R.raw.a_music, 1);
			musicStream = 0;
		}

		if (musicStream == 0 && !musicPaused)
			musicStream = soundPool.play(musicId, 0.5f, 0.5f, 0, -1, 1);
	}

	static void pause()
	{
		if (soundPool != null)
			soundPool.autoPause();
	}

	static void resume()
	{
		if (soundPool != null)
			soundPool.autoResume();
	}

	static void release()
	{
		if (soundPool != null)
			soundPool.release();

		soundPool = null;
	}
}
