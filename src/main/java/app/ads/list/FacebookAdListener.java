/*
 * Handles the Audience Network interstitial that SimAdapter creates. On dismissal it opens
 * SimActivity for the clicked row and reloads the adapter's ad; every other callback does nothing.
 */
package app.ads.list;

import android.content.Intent;

import com.cyrovo.calldetail.alldetail.Activity.SimActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAdListener implements InterstitialAdListener {
    public final SimAdapter adapter;

    public FacebookAdListener(SimAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        Intent intent = new Intent(adapter.activity, SimActivity.class);
        intent.putExtra("position", adapter.selectedPosition);
        adapter.activity.startActivity(intent);

        // Reloads whichever ad the adapter holds now; a later bind may already have replaced the
        // one just dismissed.
        adapter.interstitialAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {

    }
}
