// Stand-in for the ad SDK's internals: a listener wrapper.
package com.google.android.gms.internal;

public final class aab {
	final Object a;

	public aab(Object listener) {
		a = listener;
	}
}
