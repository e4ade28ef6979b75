// Stand-in for the ad SDK's internals: the ad request builder's state.
package com.google.android.gms.internal;

import java.util.HashSet;
import java.util.Set;

public final class acp {
	final Set<String> b = new HashSet<>();

	public final void a(String deviceId) {
		b.add(deviceId);
	}
}
