/*
 * Waits for the first card of a turn: a computer player picks a whole pair in update, and a person
 * taps a card in onTouch. Either way the first selected card is flipped and secondCardScreen
 * becomes current; only the computer path restarts the state timer. On any touch, the next button
 * calls switchScreen(false).
 */
package com.pelvemex.memory;

final class FirstCardState extends Screen {

    @Override
    final void update() {
        // A player that is not passive (a computer) chooses both cards itself and restarts the
        // timer before secondCardScreen.
        if (!GameController.players[GameController.currentPlayer].passive) {
        	GameController.selectedCards = GameController.players[GameController.currentPlayer].choosePair(GameController.board);
            GameController.board.cards[GameController.selectedCards[0]].flip();
            GameController.resetStateTime();
            GameController.currentScreen = GameController.secondCardScreen;
        }
    }

    @Override
    final void onTouch(float[] point) {
        // Only a passive player (a person) takes card choices from touches.
        if (GameController.players[GameController.currentPlayer].passive) {
            int index = GameController.board.pickCard(point);
            // pickCard gives a negative index when the touch hits no card, so such taps change
            // nothing.
            if (index >= 0) {
            	GameController.selectedCards[0] = index;
                GameController.board.cards[index].flip();
                GameController.currentScreen = GameController.secondCardScreen;
            }
        }

        // This check also runs for a touch that has just picked a card.
        if (BoardScene.nextButton.hitTest(point, false)) {
            GameController.switchScreen(false);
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
