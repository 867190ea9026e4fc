/*
 * Only a static place to hold one AdMob interstitial; this class never assigns it.
 */
package app.ads.holder;

import com.google.android.gms.ads.InterstitialAd;

public class AdmobAdSlot {
    public static InterstitialAd ad;
}
