/*
 * Screen used while a game runs: it draws the header and the cards, leaves through the next
 * button, and moves to the result screen once both selected cards are no longer flipped.
 */
package com.pelvemex.memory;

final class GameScreen extends Screen
{
    @Override
    final void onTouch(final float[] touch) {
        if (BoardScene.nextButton.hitTest(touch, false)) {
            GameController.switchScreen(false);
        }
    }
    
    @Override
    final void draw() {
        // The header is drawn blended without the depth test. The cards are then drawn twice with
        // depth testing, first unblended and then blended, each call passing the matching flag.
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
    
    @Override
    final void update() {
        // Waits until both selected cards have finished sinking. It then snapshots the result before
        // switching to resultScreen.
        if (!GameController.board.cards[GameController.selectedCards[0]].flipped && !GameController.board.cards[GameController.selectedCards[1]].flipped) {
            BoardScene.saveResult();
            GameController.currentScreen = GameController.resultScreen;

            MainActivity.showAd();

            AudioPlayer.playSound(4, 0.75f, 0.75f, 1.0f);
        }
    }
}
