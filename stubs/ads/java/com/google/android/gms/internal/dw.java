// Stand-in for the ad SDK's internals: a listener wrapper.
package com.google.android.gms.internal;

public final class dw {
	final Object a;

	public dw(Object listener) {
		a = listener;
	}
}
