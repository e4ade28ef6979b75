/*
 * Drives an interstitial ad through an acs holder: set the ad unit ID once, load with a c_2
 * request, then show. The first load creates the remote ad object in acs.e and copies across every
 * listener and setting already stored on acs; later loads reuse that object. Immersive mode is
 * kept in acs so it applies whether it is set before or after that object exists. Each
 * RemoteException from a remote call is logged and swallowed, not rethrown.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.aaa;
import com.google.android.gms.internal.aab;
import com.google.android.gms.internal.aah;
import com.google.android.gms.internal.aai;
import com.google.android.gms.internal.aak;
import com.google.android.gms.internal.aal;
import com.google.android.gms.internal.aap;
import com.google.android.gms.internal.aau;
import com.google.android.gms.internal.aco;
import com.google.android.gms.internal.acs;
import com.google.android.gms.internal.aex;
import com.google.android.gms.internal.amg;
import com.google.android.gms.internal.dw;
import com.google.android.gms.internal.js;

public final class h {
	public final acs a;

	public h(Context context) {
		a = new acs(context);
		y.a(context, "Context cannot be null");
	}

	public final void a() {
		acs inner = a;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			inner.a("show");
			inner.e.B();
		}
		catch (RemoteException ex) {
			js.c("Failed to show interstitial.", ex);
		}
	}

	public final void a(c_2 adRequest) {
		acs inner = a;
		aco request = adRequest.a;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			// The remote object is built only once, so listeners stored on acs after the first
			// load are not forwarded by this block.
			if (inner.e == null) {
				if (inner.f == null) {
					inner.a("loadAd");
				}
				// Flag k chooses aai.b() over a freshly constructed aai.
				aai adConfig = inner.k ? aai.b() : new aai();
				aal adLoader = aau.b();
				Context context = inner.b;
				String adUnitId = inner.f;
				amg adSize = inner.a;
				inner.e = aal.a(context, false, new aap(adLoader, context, adConfig, adUnitId, adSize));
				// Each optional value held by acs is wrapped and passed on, and null ones are
				// skipped.
				if (inner.c != null) {
					inner.e.a(new aab(inner.c));
				}
				if (inner.d != null) {
					inner.e.a(new aaa(inner.d));
				}
				if (inner.g != null) {
					inner.e.a(new aak(inner.g));
				}
				if (inner.h != null) {
					inner.e.a(new aex(inner.h));
				}
				if (inner.i != null) {
					inner.e.a(inner.i.a);
				}
				if (inner.j != null) {
					inner.e.a(new dw(inner.j));
				}
				// Pushed on every first load, so immersive mode reaches the new object even when
				// it was set earlier.
				inner.e.b(inner.l);
			}
			// acs.a.a takes the request's h value only when the load call returns true.
			if (inner.e.a(aah.a(inner.b, request))) {
				inner.a.a = request.h;
			}
		}
		catch (RemoteException ex) {
			js.c("Failed to load ad.", ex);
		}
	}

	public final void a(String adUnitId) {
		acs inner = a;
		// A second call throws even with the same ID, so the unit ID stays fixed for the life of
		// this h.
		if (inner.f != null) {
			throw new IllegalStateException("The ad unit ID can only be set once on InterstitialAd.");
		}
		inner.f = adUnitId;
	}

	public final void a(boolean immersive) {
		acs inner = a;
		try {
			if (false) {
				throw (RemoteException) null;
			}
			// Stored before the remote call, so an object created by a later first load still
			// receives it.
			inner.l = immersive;
			if (inner.e != null) {
				inner.e.b(immersive);
			}
		}
		catch (RemoteException ex) {
			js.c("Failed to set immersive mode", ex);
		}
	}
}
