// Stand-in for the ad SDK's internals: a listener wrapper.
package com.google.android.gms.internal;

public final class aex {
	final Object a;

	public aex(Object listener) {
		a = listener;
	}
}
