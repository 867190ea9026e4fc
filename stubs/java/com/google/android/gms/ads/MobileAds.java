// Stand-in for Google Mobile Ads (not the real SDK): the ad service is not rebuilt here. It reaches
// no network; loads fail by default, and fill only when a test sets fillAds.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MobileAds {
    /** Off by default: no ad fills. Set only by a test's own call. */
    public static boolean fillAds;

    public static void initialize(Context context, String appId) {
    }

    /** Delivers a load's outcome later on the main thread, as the real SDK does. */
    static void post(Runnable outcome) {
        new Handler(Looper.getMainLooper()).post(outcome);
    }
}
