/*
 * Copies two boolean flags from an adi into final fields at construction.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.adi;
import com.google.android.gms.internal.aqs;

@aqs
public final class j {
	public final boolean a;
	public final boolean b;

	public j(adi source) {
		a = source.a;
		b = source.b;
	}
}
