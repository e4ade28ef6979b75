// Stand-in for the ad SDK's internals: video flags.
package com.google.android.gms.internal;

public final class adi {
	public boolean a, b;
}
