/*
 * Creates an AdMob interstitial for the given context and starts loading it at once. It stores the
 * ad in a static field, which each new instance overwrites.
 */
package app.ads.holder;

import android.content.Context;

import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class AdInitializer {
    public static InterstitialAd interstitialAd;
    public Context context;

    public AdInitializer(Context context) {
        this.context = context;
        interstitialAd = new InterstitialAd(this.context);
        // adConfigs must be non-null and non-empty here, or get(0) throws.
        interstitialAd.setAdUnitId(SalaryLoan_Main_Application.adConfigs.get(0).admobInterstitialId);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        interstitialAd.loadAd(adRequest);
    }

}
