// Stand-in for the ad SDK's internals: the ad loader.
package com.google.android.gms.internal;

import android.content.Context;

public final class aal {
	public static AdManager a(Context context, boolean unused, aap settings) {
		return new AdManager(settings);
	}
}
