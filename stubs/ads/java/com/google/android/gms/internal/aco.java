// Stand-in for the ad SDK's internals: a built ad request.
package com.google.android.gms.internal;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class aco {
	/** The test device IDs. */
	public final Set<String> h;

	public aco(acp builder) {
		h = Collections.unmodifiableSet(new HashSet<>(builder.b));
	}
}
