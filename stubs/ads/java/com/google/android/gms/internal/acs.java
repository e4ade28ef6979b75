// Stand-in for the ad SDK's internals: the interstitial's state.
package com.google.android.gms.internal;

import android.content.Context;

public final class acs {
	public amg a;
	public final Context b;
	public Object c, d, g, h, j;
	public AdManager e;
	public String f;
	public com.google.android.gms.ads.g i;
	public boolean k, l;

	public acs(Context context) {
		b = context;
		a = new amg();
	}

	public final void a(String method) {
		if (f == null) {
			throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before " + method + " is called.");
		}
		if (e == null && method.equals("show")) {
			throw new IllegalStateException("The ad must be loaded before show is called.");
		}
	}
}
