/*
 * Plays a 600 ms exit animation that moves board size and camera from 0 to −1, then sets the end
 * values exactly. It then clears the fade offset, moves to settingsScreen and shows an ad; touches
 * are ignored throughout.
 */
package com.pelvemex.memory;

final class GameOverState extends Screen {

    @Override
    final void update() {
        int elapsed = GameController.elapsedSinceStateStart();
        long duration = 600;
        if (elapsed >= duration) {
            BoardScene.resize(-1, -1, 0);
            Renderer.updateCamera(-1);
        	GameController.board.fadeOffset = 0f;
        	GameController.currentScreen = GameController.settingsScreen;
            MainActivity.showAd();
        }
        else {
            // f = e²/360000 − e/300, which falls from 0 at 0 ms to −0.75 at 300 ms and −1 at 600
            // ms, the value the finishing branch sets.
            float f = 2.7777778e-06f * elapsed * elapsed - elapsed * 0.0033333334f;
            BoardScene.resize(f, f, 0);
            Renderer.updateCamera(f);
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
