/*
 * Waits for the second card of a turn, then moves to the match screen. A computer player turns
 * selectedCards[1], which must already hold its choice, once a second has passed; a passive player
 * picks the card by touch. Either way the board shows as on the first card's screen.
 */
package com.pelvemex.memory;

final class SelectCardState extends Screen {

    @Override
    final void update() {
        // A computer turns its second card after a pause, timed from FirstCardState's restart.
        if (!GameController.players[GameController.currentPlayer].passive && GameController.elapsedSinceStateStart() >= 1000) {
            GameController.board.cards[GameController.selectedCards[1]].flip();
            GameController.currentScreen = GameController.matchScreen;
        }
    }

    @Override
    final void onTouch(float[] point) {
        // A person picks the second card.
        if (GameController.players[GameController.currentPlayer].passive) {
            int index = GameController.board.pickCard(point);
            // pickCard gives -1 off a card and skips cards already face up or turning, so the
            // turn's first card can't be picked again.
            if (index >= 0) {
                GameController.selectedCards[1] = index;
                GameController.board.cards[index].flip();
                GameController.currentScreen = GameController.matchScreen;
            }
        }

        if (BoardScene.nextButton.hitTest(point, false)) {
            GameController.switchScreen(false);
        }
    }

    @Override
    final void draw() {
        GameController.firstCardScreen.draw();
    }
}
