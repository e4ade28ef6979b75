/*
 * Carries one public, mutable aav field and has no behavior of its own.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.aav;
import com.google.android.gms.internal.aqs;

@aqs
public final class g {
	public aav a;
}
