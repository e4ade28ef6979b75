/*
 * Launches the game and runs ten frames, then checks that loading has ended, the face mesh exists,
 * the viewport took the driver's 1080-pixel width and the settings screen shows.
 */
package com.pelvemex.memory;

import static org.junit.Assert.*;

import com.pelvemex.memory.device.GameDriver;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launchLoadsEverythingAndDrawsTheSettingsScreen() {
        GameDriver game = Games.launch();
        game.frames(10);
        assertFalse(GameController.loading);
        assertNotNull(Assets.faceMesh);
        assertEquals(1080, Renderer.viewportWidth);
        assertSame(GameController.settingsScreen, GameController.currentScreen);
    }
}
