// Stand-in for the device's GL thread under Robolectric: keeps the renderer and queued events for GameDriver.
package com.pelvemex.memory.device;

import android.opengl.GLSurfaceView;
import java.util.ArrayDeque;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLSurfaceView;

@Implements(GLSurfaceView.class)
public class ShadowGLView extends ShadowGLSurfaceView {
    final ArrayDeque<Runnable> events = new ArrayDeque<>();
    private GLSurfaceView.Renderer renderer;

    @Implementation
    protected void setRenderer(GLSurfaceView.Renderer renderer) {
        this.renderer = renderer;
    }

    @Implementation
    protected void queueEvent(Runnable r) {
        events.add(r);
    }

    public GLSurfaceView.Renderer getRenderer() {
        return renderer;
    }
}
