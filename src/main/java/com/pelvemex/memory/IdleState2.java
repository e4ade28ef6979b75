/*
 * A still settings screen: update does nothing, and every touch goes to BoardScene.handleTouch.
 */
package com.pelvemex.memory;

final class IdleState2 extends Screen {
	
	@Override
	final void update() {
	}

    @Override
    final void onTouch(float[] point) {
        BoardScene.handleTouch(point);
    }

    @Override
    final void draw() {
    	 Renderer.setBlending(true);
    	 BoardScene.drawSettings();
         Renderer.setBlending(false);
    }
}
