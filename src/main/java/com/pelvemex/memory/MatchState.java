/*
 * Judges the two selected cards once neither has revealed set. It counts one move for the current
 * player, then marks a match or, on a miss, restarts the timer and moves to firstFlipBackScreen.
 * Only a match that leaves cardCount at zero moves to lastPairScreen and skips recording. Every
 * other outcome has the players record the pair.
 */
package com.pelvemex.memory;

final class MatchState extends Screen {

    @Override
    final void update() {
        // Nothing is counted or recorded while either selected card still has revealed set.
        if (GameController.board.cards[GameController.selectedCards[0]].revealed || GameController.board.cards[GameController.selectedCards[1]].revealed) {
            return;
        }
        GameController.players[GameController.currentPlayer].moves++;

        // Cards pair up by equal index value, not by their board positions held in selectedCards.
        if (GameController.board.cards[GameController.selectedCards[0]].index == GameController.board.cards[GameController.selectedCards[1]].index) {
            GameController.markCardsMatched();
            // Zero cardCount ends the game before this pair is recorded.
            if (GameController.board.cardCount == 0) {
                GameController.currentScreen = GameController.lastPairScreen;
                return;
            }
        } else {
            // Restarting the state timer makes the next screen's elapsed time start at this miss.
            GameController.resetStateTime();
            GameController.currentScreen = GameController.firstFlipBackScreen;
        }
        // Match and miss both reach here; player 1 records only with two or more players.
        GameController.players[0].recordReveal(GameController.board, GameController.selectedCards);
        if (GameController.playerCount >= 2) {
            GameController.players[1].recordReveal(GameController.board, GameController.selectedCards);
        }
    }

    @Override
    final void onTouch(float[] point) {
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
