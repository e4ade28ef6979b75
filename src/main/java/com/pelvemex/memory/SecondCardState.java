package com.pelvemex.memory;

final class SecondCardState extends Screen {

    @Override
    final void update() {
        // After 200 ms the second card turns back; the state timer is not restarted here.
        if (GameController.elapsedSinceStateStart() >= 200) {
            GameController.board.cards[GameController.selectedCards[1]].turnBack();
            // A passive next player (a person) gets firstCardScreen and becomes current; otherwise
            // computerTurnScreen follows without changing the player.
            if (GameController.players[GameController.nextPlayer()].passive) {
                GameController.currentScreen = GameController.firstCardScreen;
                GameController.currentPlayer = GameController.nextPlayer();
            } 
            else {
            	GameController.currentScreen = GameController.computerTurnScreen;
            }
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
