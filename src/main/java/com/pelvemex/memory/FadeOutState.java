package com.pelvemex.memory;

/**
 * Slides the result and the board out to the left, then deals the next game.
 */
final class FadeOutState extends Screen {

    @Override
    final void update() {
        int elapsed = GameController.elapsedSinceStateStart();
        long duration = 600;
        if (elapsed >= duration) {
            GameController.previousScreen = null;
            GameController.startGame(true);
        }
        else {
            // Eases from 0 to 1 over 600 ms, flat at the end: 300 ms gives 0.75.
            float f = 0.0033333334f * elapsed - 2.7777778e-06f * elapsed * elapsed;
            BoardScene.resize(0f, 0f, f);
            Renderer.updateCamera(f);
        }
    }

    @Override
    final void onTouch(float[] point) {
        if (BoardScene.nextButton.hitTest(point, false)) {
            GameController.switchScreen(false);
        }
    }

    @Override
    final void draw() {
        GameController.resultScreen.draw();
    }
}
