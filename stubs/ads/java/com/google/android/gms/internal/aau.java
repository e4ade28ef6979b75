// Stand-in for the ad SDK's internals: gives the ad loader.
package com.google.android.gms.internal;

public final class aau {
	public static aal b() {
		return new aal();
	}
}
