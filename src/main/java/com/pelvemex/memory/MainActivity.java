/*
 * Wires the Android lifecycle to the static game code. onCreate loads the config and builds a
 * GLSurfaceView whose renderer passes surface creation, size changes and each frame to
 * GameController and Renderer. Touches reach GameController.onTouch from the UI thread, not the GL
 * thread. onPause queues the GL release before pausing the view, and onResume restarts the view
 * before the game. The static instance lets other classes reach the context and the ad calls, so
 * onCreate must run before any of them.
 */
package com.pelvemex.memory;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.h;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Starts the game on a GLSurfaceView for OpenGL ES 3 and shows the interstitial between games.
 * The renderer and the ad calls of the game run on the GL thread.
 */
public final class MainActivity extends Activity
{
	private static final String AD_UNIT_ID = "memory-interstitial";

	/**
	 * Set in onCreate; getAppContext, showAd and hideAd all dereference it.
	 */
	private static MainActivity instance;

	private GLSurfaceView view;
	private h interstitial;

	static Context getAppContext()
	{
		return instance.getApplicationContext();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		instance = this;

		// Read before the view exists, so the settings are in place when the GL thread first calls
		// resumeGame.
		GameController.loadConfig();

		interstitial = new h(this);
		interstitial.a(AD_UNIT_ID);
		interstitial.a(true);
		interstitial.a(new c_2.a().a());

		view = new GLSurfaceView(this);
		view.setEGLContextClientVersion(3);
		view.setRenderer(new GLSurfaceView.Renderer()
		{
			@Override
			public void onSurfaceCreated(GL10 gl, EGLConfig config)
			{
				// Called on the GL thread each time a surface and its context are created,
				// including after a pause has released them.
				GameController.resumeGame();
			}

			@Override
			public void onSurfaceChanged(GL10 gl, int width, int height)
			{
				Renderer.onSurfaceChanged(width, height);
			}

			@Override
			public void onDrawFrame(GL10 gl)
			{
				GameController.update();
				Renderer.drawScene();
			}
		});
		// Returning true keeps the rest of each gesture coming to this listener.
		view.setOnTouchListener((v, event) -> {
			GameController.onTouch(event);
			return true;
		});

		setContentView(view);
	}

	@Override
	protected void onPause()
	{
		super.onPause();

		GameController.onPause();
		// Queued before view.onPause so the release runs on the GL thread while its context still
		// exists.
		view.queueEvent(GameController::releaseResources);
		view.onPause();
	}

	@Override
	protected void onResume()
	{
		super.onResume();

		// view.onResume restarts the GL thread, which then creates the surface again and calls
		// onSurfaceCreated.
		view.onResume();
		GameController.onResume();
	}

	/**
	 * Posted to the UI thread because the game calls this from the GL thread.
	 */
	static void showAd()
	{
		instance.runOnUiThread(() -> instance.interstitial.a());
	}

	/** Loads the next interstitial while a game is played. */
	static void hideAd()
	{
		instance.runOnUiThread(() -> instance.interstitial.a(new c_2.a().a()));
	}
}
