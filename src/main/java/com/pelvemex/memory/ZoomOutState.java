/*
 * Over 600 ms, eases the camera from -1 to 0 and raises the cards' z offset from -27 to 0, then
 * sets both to rest and hands over to firstCardScreen.
 */
package com.pelvemex.memory;

/**
 * Slides the new board in from the right under the header.
 */
final class ZoomOutState extends Screen {

    @Override
    final void update() {
        int elapsed = GameController.elapsedSinceStateStart();
        long duration = 600;
        if (elapsed >= duration) {
            Renderer.updateCamera(0f);
            // Set exactly to 0, since the last eased frame can fall short of it.
            GameController.board.fadeOffset = 0f;
            GameController.currentScreen = GameController.firstCardScreen;
        }
        else {
            // Eases from -1 to 0 over 600 ms, like IntroState.
            float f = -2.7777778e-06f * elapsed * elapsed + 0.0033333334f * elapsed - 1f;
            Renderer.updateCamera(f);
            // Linear, not eased: at 0 ms it is -27, and at 300 ms it is -13.5.
            GameController.board.fadeOffset = (duration - elapsed) * -27f/duration;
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
        GameController.firstCardScreen.draw();
    }
}
