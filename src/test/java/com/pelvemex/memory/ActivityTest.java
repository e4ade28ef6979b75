/*
 * Robolectric tests that drive the activity through GameDriver and the Games helpers, then read
 * the static state kept by GameController, AudioPlayer and OffscreenBuffer. They cover saved
 * settings, the sound pool's calls, release on pause and the background's clock. JUnit builds a
 * new instance for each test, so each test starts from its own launch.
 */
package com.pelvemex.memory;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.pelvemex.memory.device.GameDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class ActivityTest {
    private final GameDriver game = Games.launch();

    @Test
    public void settingsAreSavedAndReadAtTheNextLaunch() throws Exception {
        // No file yet: the defaults.
        assertEquals(0, GameController.difficulty);
        assertEquals(0, GameController.firstPlayerMode);
        assertEquals(1, GameController.secondPlayerMode);
        assertFalse(AudioPlayer.soundEffectsMuted || AudioPlayer.musicPaused);
        assertTrue(OffscreenBuffer.animating);

        for (String widget : new String[] {"cardBackC", "tileA", "tileB", "tileB", "tileB", "tileB", "faceA", "faceB", "faceC"})
            Games.tap(game, widget);

        // A second launch reads the saved settings back; the asserts expect the taps above to have
        // moved every default checked before them.
        Games.launch();
        assertEquals(2, GameController.difficulty);
        assertEquals(1, GameController.firstPlayerMode);
        assertEquals(5, GameController.secondPlayerMode);
        assertTrue(AudioPlayer.soundEffectsMuted && AudioPlayer.musicPaused);
        assertFalse(OffscreenBuffer.animating);
    }

    @Test
    public void soundAndMusicTogglesReachTheSoundPool() throws Exception {
        game.frames(1);
        ShadowSoundPool sounds = shadowOf(AudioPlayer.soundPool);
        assertTrue(sounds.wasResourcePlayed(R.raw.a_music));

        Games.tap(game, "faceA");
        // Cleared after the first faceA tap, so the next check sees only what cardBackB's tap
        // plays.
        sounds.clearPlayed();
        Games.tap(game, "cardBackB");
        assertFalse(sounds.wasResourcePlayed(R.raw.a_tap));
        Games.tap(game, "faceA");
        Games.tap(game, "cardBackA");
        assertTrue(sounds.wasResourcePlayed(R.raw.a_tap));

        Games.tap(game, "faceB");
        sounds.clearPlayed();
        // startLoopSound runs each frame, so five frames give it five chances to start the music;
        // none may while it is paused.
        game.frames(5);
        assertFalse(sounds.wasResourcePlayed(R.raw.a_music));
        Games.tap(game, "faceB");
        game.frames(1);
        assertTrue(sounds.wasResourcePlayed(R.raw.a_music));
    }

    @Test
    public void pauseReleasesAndResumeReloadsTheResources() {
        game.frames(1);
        ShaderProgram program = Assets.cardProgram;
        // pause releases the sound pool, and resume must rebuild the GL objects, which shows as a
        // new cardProgram instance.
        game.pause();
        assertNull(AudioPlayer.soundPool);
        game.resume();
        assertNotSame(program, Assets.cardProgram);
        game.frames(1);
        assertTrue(shadowOf(AudioPlayer.soundPool).wasResourcePlayed(R.raw.a_music));
    }

    @Test
    public void backgroundMovesOnlyWhileTheAnimationIsOn() throws Exception {
        // Two frames first, because render adds no time until lastClock is set.
        game.frames(2);
        float time = OffscreenBuffer.time;
        game.frames(10);
        // Ten frames add 0.16 s, so the driver moves GameController.clock on by 16 ms a frame.
        assertEquals(time + 0.16f, OffscreenBuffer.time, 0.001f);
        Games.tap(game, "faceC");
        time = OffscreenBuffer.time;
        game.frames(10);
        // Zero tolerance: with animating off, render still updates lastClock but never time.
        assertEquals(time, OffscreenBuffer.time, 0);
    }
}
