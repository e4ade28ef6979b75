/*
 * Waits 500 ms of state time, then turns the first selected card face down and hands over to
 * secondFlipBackScreen with a fresh timer. While it waits, only the next button reacts to touches,
 * and it draws the header and cards like the other board screens.
 */
package com.pelvemex.memory;

final class FlipBackState extends Screen {

    @Override
    final void update() {
        // After 500 ms the first card turns back and the timer restarts, so secondFlipBackScreen times
        // from this moment.
        if (GameController.elapsedSinceStateStart() >= 500) {
            GameController.board.cards[GameController.selectedCards[0]].turnBack();
            GameController.resetStateTime();
            GameController.currentScreen = GameController.secondFlipBackScreen;
        }
    }

    @Override
    final void onTouch(float[] point) {
        // Any other touch is ignored while the card waits to turn back.
        if (BoardScene.nextButton.hitTest(point, false)) {
            GameController.switchScreen(false);
            return;
        }
    }

    @Override
    final void draw() {
        Renderer.setDepthTest(false);
        Renderer.setBlending(true);
        BoardScene.drawHeader(true);
        Renderer.setDepthTest(true);
        Renderer.setBlending(false);
        GameController.board.drawCards(false);
        Renderer.setBlending(true);
        GameController.board.drawCards(true);
        Renderer.setBlending(false);
    }
}
