// Stand-in for the ad SDK's internals: a listener wrapper.
package com.google.android.gms.internal;

public final class aak {
	final Object a;

	public aak(Object listener) {
		a = listener;
	}
}
