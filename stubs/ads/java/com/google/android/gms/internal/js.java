// Stand-in for the ad SDK's internals: logging.
package com.google.android.gms.internal;

import android.util.Log;

public final class js {
	public static void b(String msg, Throwable t) {
		Log.w("Ads", msg, t);
	}

	public static void c(String msg, Throwable t) {
		Log.e("Ads", msg, t);
	}
}
