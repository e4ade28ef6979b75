package com.pelvemex.memory;

/**
 * The result. The header button leaves for the settings; any other touch deals the next game.
 */
final class IdleState extends Screen {

    @Override
    final void update() {
    }

    @Override
    final void onTouch(float[] point) {
        GameController.switchScreen(!BoardScene.nextButton.hitTest(point, false));
    }

    @Override
    final void draw() {
        GameController.firstCardScreen.draw();
        Renderer.setBlending(true);
        BoardScene.drawResult();
        Renderer.setBlending(false);
    }
}
