/*
 * Plays a 600 ms entry animation that brings board size and camera from −1 to 0 and the card fade
 * offset from −27 to 0. It then resumes previousScreen; touches are ignored until it ends.
 */
package com.pelvemex.memory;

final class IntroState extends Screen {

    @Override
    final void update() {
        int elapsed = GameController.elapsedSinceStateStart();
        long duration = 600;
        if (elapsed >= duration) {
            // Exact end values are set here because elapsed can pass 600 between updates.
            BoardScene.resize(0f, 0f, 0f);
            Renderer.updateCamera(0f);
            GameController.board.fadeOffset = 0f;
            // With no previousScreen recorded, firstCardScreen is the fallback.
            if (GameController.previousScreen == null) {
                GameController.currentScreen = GameController.firstCardScreen;
            } 
            else {
                GameController.currentScreen = GameController.previousScreen;
            }
        }
        else {
            // f = −e²/360000 + e/300 − 1, giving −1 at 0 ms, −0.25 at 300 ms and 0 at 600 ms.
            float f = -2.7777778e-06f * elapsed * elapsed + 0.0033333334f * elapsed - 1f;
            BoardScene.resize(f, f, 0f);
            Renderer.updateCamera(f);
            // The offset rises linearly, with −27 at 0 ms, −13.5 at 300 ms and 0 at 600 ms.
            GameController.board.fadeOffset = (duration - elapsed) * -27f/duration;
        }
    }

    @Override
    final void onTouch(float[] point) {

    }

    @Override
    final void draw() {
        Renderer.setDepthTest(false);
        Renderer.setBlending(true);
        BoardScene.drawHeader(true);
        BoardScene.drawSettings();
        Renderer.setDepthTest(true);
        Renderer.setBlending(false);
        GameController.board.drawCards(false);
        Renderer.setBlending(true);
        GameController.board.drawCards(true);
        Renderer.setBlending(false);
    }
}
