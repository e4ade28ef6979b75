// Stand-in for the ad SDK's internals: video options.
package com.google.android.gms.internal;

public final class aav {
}
