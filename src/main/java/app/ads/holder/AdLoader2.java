/*
 * Keeps one shared AdMob interstitial. The constructor builds it with the first ad config's unit
 * id and loads it, and the static loadAd can request a fresh ad for it later.
 */
package app.ads.holder;

import android.content.Context;

import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdLoader2 {
    public static InterstitialAd interstitialAd;
    public Context context;

    public AdLoader2(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(this.context);
        interstitialAd.setAdUnitId(SalaryLoan_Main_Application.adConfigs.get(0).admobInterstitialId);
        loadAd();
    }

    /**
     * Although static, this needs a constructor to have run first so that interstitialAd is not
     * null.
     */
    public static void loadAd() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);
    }

}
