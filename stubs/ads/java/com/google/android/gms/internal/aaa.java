// Stand-in for the ad SDK's internals: a listener wrapper.
package com.google.android.gms.internal;

public final class aaa {
	final Object a;

	public aaa(Object listener) {
		a = listener;
	}
}
