// Stand-in for the ad SDK's internals: video callbacks wrapper.
package com.google.android.gms.internal;

import com.google.android.gms.ads.i;

public final class adh {
	final i.a a;

	public adh(i.a callbacks) {
		a = callbacks;
	}
}
