/*
 * Static slot holding one AdMob interstitial; this class never assigns it.
 */
package app.ads.holder;

import com.google.android.gms.ads.InterstitialAd;

public class FbAdSlot {
    public static InterstitialAd ad;
}
