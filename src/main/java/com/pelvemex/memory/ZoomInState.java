package com.pelvemex.memory;

/**
 * Slides from the settings back to the result of the kept game.
 */
final class ZoomInState extends Screen {

    @Override
    final void update() {
        int elapsed = GameController.elapsedSinceStateStart();
        long duration = 600;
        if (elapsed >= duration) {
            BoardScene.resize(0f, 0f, 0f);
            Renderer.updateCamera(0f);
            GameController.currentScreen = GameController.previousScreen;
        }
        else {
            // Eases from -1 to 0 over 600 ms, like IntroState.
            float f = -2.7777778e-06f * elapsed * elapsed + 0.0033333334f * elapsed - 1f;
            BoardScene.resize(f, f, f);
            Renderer.updateCamera(f);
        }
    }

    @Override
    final void onTouch(float[] point) {
    }

    @Override
    final void draw() {
        GameController.settingsScreen.draw();
        GameController.resultScreen.draw();
    }
}
