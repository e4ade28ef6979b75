// Stand-in for the ad SDK's internals: the ad manager's settings.
package com.google.android.gms.internal;

import android.content.Context;

public final class aap {
	final aal a;
	final Context b;
	final aai c;
	final String d;
	final amg e;

	public aap(aal loader, Context context, aai config, String adUnitId, amg size) {
		a = loader;
		b = context;
		c = config;
		d = adUnitId;
		e = size;
	}
}
