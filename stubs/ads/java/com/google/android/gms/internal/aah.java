// Stand-in for the ad SDK's internals: a request to load.
package com.google.android.gms.internal;

import android.content.Context;

public final class aah {
	final Context a;
	final aco b;

	private aah(Context context, aco request) {
		a = context;
		b = request;
	}

	public static aah a(Context context, aco request) {
		return new aah(context, request);
	}
}
