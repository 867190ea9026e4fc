package app.ads.holder;

import com.google.android.gms.ads.InterstitialAd;

/**
 * Read by SimAdapter, AdmobCloseListener and ItemClickListener, none of which check for null.
 */
public class AdmobAdSlot {
    public static InterstitialAd ad;
}
