// Stand-in for the ad SDK's internals: the interstitial ad manager; no network, a load succeeds at once.
package com.google.android.gms.internal;

import android.util.Log;

public final class AdManager {
	private final aap s;
	private aab ab;
	private aaa aa;
	private aak ak;
	private aex ex;
	private aav av;
	private dw w;
	private aah request;
	private boolean immersive, loaded;

	AdManager(aap settings) {
		s = settings;
	}

	public void a(aab l) {
		ab = l;
	}

	public void a(aaa l) {
		aa = l;
	}

	public void a(aak l) {
		ak = l;
	}

	public void a(aex l) {
		ex = l;
	}

	public void a(aav o) {
		av = o;
	}

	public void a(dw l) {
		w = l;
	}

	public void b(boolean immersive) {
		this.immersive = immersive;
	}

	public boolean a(aah request) {
		this.request = request;
		loaded = true;
		return true;
	}

	/**
	 * Showing only logs and clears the loaded flag, where the real SDK displays a full-screen ad.
	 */
	public void B() {
		if (loaded) {
			Log.i("Ads", "Interstitial shown, ad unit " + s.d + ", immersive " + immersive);
			loaded = false;
		}
		else {
			Log.w("Ads", "No interstitial ad is loaded.");
		}
	}
}
