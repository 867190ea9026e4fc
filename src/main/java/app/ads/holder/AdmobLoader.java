/*
 * Loads a new ad into a static AdMob interstitial. loadAd needs interstitialAd to be assigned
 * first, because this class never creates it.
 */
package app.ads.holder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobLoader {
    public static InterstitialAd interstitialAd;
    public static void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);
    }

}
