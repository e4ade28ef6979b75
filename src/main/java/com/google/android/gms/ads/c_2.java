/*
 * A builder collects strings into an acp, and building wraps that acp in a new aco, which c_2
 * exposes as its only field.
 */
package com.google.android.gms.ads;

import com.google.android.gms.internal.aco;
import com.google.android.gms.internal.acp;

public final class c_2 {
	public final aco a;

	private c_2(a builder) {
		a = new aco(builder.a);
	}

	c_2(a builder, byte unused) {
		this(builder);
	}

	public static final class a {
		public final acp a = new acp();

		public a() {
			// Every builder starts with this fixed string already added, through the same call
			// that a(String) uses.
			a.a("B3EEABB8EE11C2BE770B684D95219ECB");
		}

		public final a a(String deviceId) {
			a.a(deviceId);
			return this;
		}

		public final c_2 a() {
			return new c_2(this, (byte) 0);
		}
	}
}
