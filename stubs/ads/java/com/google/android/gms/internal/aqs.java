// Stand-in for the ad SDK's internals: a class marker annotation.
package com.google.android.gms.internal;

public @interface aqs {
}
