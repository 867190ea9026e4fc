// Stand-in for Google Mobile Ads' InterstitialAd (not the real SDK): a load fails unless
// MobileAds.fillAds is set; a filled ad's show() reports it opened, then closed, as if the user
// closed it at once.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    /** The error code the real SDK gives when no ad fills. */
    public static final int NO_FILL = 3;

    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = false;
        MobileAds.post(new Runnable() {
            public void run() {
                loaded = MobileAds.fillAds;
                if (adListener == null) {
                    return;
                }
                if (loaded) {
                    adListener.onAdLoaded();
                } else {
                    adListener.onAdFailedToLoad(NO_FILL);
                }
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdOpened();
            adListener.onAdClosed();
        }
    }
}
