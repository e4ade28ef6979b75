// Stand-in for the ad SDK's internals: a video controller.
package com.google.android.gms.internal;

public final class acf {
	adh a;

	public void a(adh callbacks) {
		a = callbacks;
	}
}
