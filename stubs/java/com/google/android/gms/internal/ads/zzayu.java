// Stand-in for an internal class of Google Mobile Ads (not the real SDK): only its error log call.
package com.google.android.gms.internal.ads;

import android.util.Log;

public class zzayu {
    public static void zzc(String msg, Throwable cause) {
        Log.e("Ads", msg, cause);
    }
}
