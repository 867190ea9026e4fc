// Stand-in for Facebook Audience Network (not the real SDK): the ad service is not rebuilt here.
// It reaches no network; loads fail by default, and fill only when a test sets fillAds.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {
    /** Off by default: no ad fills. Set only by a test's own call. */
    public static boolean fillAds;

    /** Delivers a load's outcome later on the main thread, as the real SDK does. */
    static void post(Runnable outcome) {
        new Handler(Looper.getMainLooper()).post(outcome);
    }
}
