// Stand-in for the ad SDK's internals: ad settings; a holds the test device IDs.
package com.google.android.gms.internal;

import java.util.Set;

public final class amg {
	public Set<String> a;
}
