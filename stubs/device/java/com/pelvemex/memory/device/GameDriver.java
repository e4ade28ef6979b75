// Stand-in for the device under Robolectric: plays the GL thread and the touchscreen for MainActivity.
package com.pelvemex.memory.device;

import static org.robolectric.Shadows.shadowOf;

import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import com.pelvemex.memory.MainActivity;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSystemClock;

public final class GameDriver {
    public final ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    public final GLSurfaceView view = (GLSurfaceView) ((ViewGroup) activity().findViewById(android.R.id.content)).getChildAt(0);
    private final ShadowGLView gl = Shadow.extract(view);

    public static GameDriver launch() {
        GameDriver d = new GameDriver();
        d.surface();
        return d;
    }

    public MainActivity activity() {
        return controller.get();
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) {
            events();
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
            gl.getRenderer().onDrawFrame(null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public void tap(float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    public void pause() {
        controller.pause();
        events();
    }

    public void resume() {
        controller.resume();
        events();
        surface();
    }

    private void surface() {
        gl.getRenderer().onSurfaceCreated(null, null);
        // The surface is fixed at 1080 by 1920 pixels and the renderer gets null GL and config
        // objects, where a real GLSurfaceView passes its own from its GL thread.
        gl.getRenderer().onSurfaceChanged(null, 1080, 1920);
    }

    private void events() {
        for (Runnable r; (r = gl.events.poll()) != null; ) r.run();
    }
}
