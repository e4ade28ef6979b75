// Stand-in for the ad SDK's internals: the ad configuration.
package com.google.android.gms.internal;

public final class aai {
	public static aai b() {
		return new aai();
	}
}
