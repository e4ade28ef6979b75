/*
 * Each frame, waits until neither selected card is still revealed, then gives the turn to
 * nextPlayer and returns to firstCardScreen. Touches only reach the header button.
 */
package com.pelvemex.memory;

/**
 * Hands the turn to a computer once both cards have turned back.
 */
final class TouchState extends Screen {

    @Override
    final void update() {
        if (!GameController.board.cards[GameController.selectedCards[0]].revealed && !GameController.board.cards[GameController.selectedCards[1]].revealed) {
            GameController.currentPlayer = GameController.nextPlayer();
            GameController.currentScreen = GameController.firstCardScreen;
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
