/*
 * Guards a video controller and a callbacks object with one private lock. Setting the controller
 * re-registers any stored callbacks on it, wrapped in adh, and logs rather than throws a
 * RemoteException.
 */
package com.google.android.gms.ads;

import android.os.RemoteException;

import com.google.android.gms.common.internal.y;
import com.google.android.gms.internal.acf;
import com.google.android.gms.internal.adh;
import com.google.android.gms.internal.aqs;
import com.google.android.gms.internal.js;

@aqs
public final class i {
	private acf b;
	private a c;
	private final Object a = new Object();

	public final acf a() {
		synchronized (a) {
			return b;
		}
	}

	public final void a(acf controller) {
		synchronized (a) {
			b = controller;
			if (c != null) {
				a callbacks = this.c;
				y.a(callbacks, "VideoLifecycleCallbacks may not be null.");
				// Java monitors are reentrant, so taking this same lock again inside the outer
				// block does not block.
				synchronized (a) {
					this.c = callbacks;
					if (b != null) {
						try {
							if (false) {
								throw (RemoteException) null;
							}
							b.a(new adh(callbacks));
						}
						catch (RemoteException ex) {
							js.b("Unable to call setVideoLifecycleCallbacks on video controller.", ex);
						}
					}
				}
			}
		}
	}

	public static final class a {
	}
}
