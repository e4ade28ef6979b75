/*
 * Holds a rectangle in -1 to 1 coordinates, along with a model matrix for drawing it with
 * spriteMesh and a pixel rectangle for touch tests. setBounds fills all three, so it must run
 * after the viewport size is known and before drawing or hitTest. useShader binds the overlay
 * program that applyMatrix draws with.
 */
package com.pelvemex.memory;

import android.opengl.Matrix;

class ClickArea
{
    float bottom;
    float left;
    float matrix[];
    float right;
    float screenBottom;
    private float screenLeft;
    private float screenRight;
    private float screenTop;
    float top;
    
    ClickArea() {
        this.matrix = new float[16];
    }
    
    static void useShader() {
        Assets.spriteMesh.useProgram(Assets.overlayProgram);
    }
    
    final void applyMatrix(final float[] array) {
        Assets.spriteMesh.draw(this.matrix, array);
    }

    // Draws the area with the given uniform values; QuadDrawer draws a texture piece instead.
    void drawSized(final float[] size) {
        this.applyMatrix(size);
    }
    
    /**
     * Edges count as hits; the click sound plays only on a hit and only when playClick is set.
     */
    final boolean hitTest(final float[] touch, final boolean playClick) {
        boolean hit = true;
        if (touch[0] >= this.screenLeft && touch[0] <= this.screenRight && touch[1] >= this.screenTop && touch[1] <= this.screenBottom) {
            if (playClick) {
                AudioPlayer.playSound(0, 1.0f, 1.0f, 1.0f);
            }
        }
        else {
            hit = false;
        }
        return hit;
    }
    
    // Builds the model matrix for the quad and the matching screen-space rectangle used for touch tests.
    final void setBounds(final float quadLeft, final float quadRight, final float quadBottom, final float quadTop) {
        this.left = quadLeft;
        this.right = quadRight;
        this.bottom = quadBottom;
        this.top = quadTop;
        final float quadHalfW = (this.right - this.left) / 2.0f;
        final float quadHalfH = (this.top - this.bottom) / 2.0f;
        final float quadCX = (this.left + this.right) / 2.0f;
        final float quadCY = (this.bottom + this.top) / 2.0f;
        Matrix.setIdentityM(this.matrix, 0);
        Matrix.scaleM(this.matrix, 0, quadHalfW, quadHalfH, 1.0f);
        // The translation is divided by the half sizes because scaleM was applied first and
        // multiplies it back, leaving the centre at (quadCX, quadCY). A zero-width or zero-height
        // area divides by zero.
        Matrix.translateM(this.matrix, 0, quadCX / quadHalfW, quadCY / quadHalfH, 0.0f);
        this.screenLeft = (this.left + 1.0f) * Renderer.viewportWidth / 2.0f;
        this.screenRight = (this.right + 1.0f) * Renderer.viewportWidth / 2.0f;
        // y is flipped because pixel rows grow downward: with viewportHeight 1000, top 0.5 maps to
        // 250 and bottom -0.5 to 750.
        this.screenTop = (1.0f - this.top) * Renderer.viewportHeight / 2.0f;
        this.screenBottom = (1.0f - this.bottom) * Renderer.viewportHeight / 2.0f;
    }
}
