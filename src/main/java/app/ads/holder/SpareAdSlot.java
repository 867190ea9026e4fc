/*
 * Another static slot for one AdMob interstitial, left unset here.
 */
package app.ads.holder;

import com.google.android.gms.ads.InterstitialAd;

public class SpareAdSlot {
    public static InterstitialAd ad;
}
