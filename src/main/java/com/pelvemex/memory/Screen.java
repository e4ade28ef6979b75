/*
 * Base type for screens, each supplying touch, draw and update handlers.
 */
package com.pelvemex.memory;

abstract class Screen
{
    abstract void onTouch(final float[] touch);
    
    abstract void draw();
    
    abstract void update();
}
