/*
 * When the AdMob interstitial is closed, opens SimActivity for the row the adapter last recorded
 * as clicked. It then requests a new ad so that the next click can show one.
 */
package app.ads.list;

import android.content.Intent;

import app.ads.holder.AdLoader2;

import com.cyrovo.calldetail.alldetail.Activity.SimActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/**
 * Same hand-off as the Facebook listener, reloading the shared AdLoader2.interstitialAd that
 * ItemClickListener shows.
 */
public class AdmobCloseListener extends AdListener {

    public final SimAdapter adapter;

    public AdmobCloseListener(SimAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAdLoaded() {

    }

    @Override
    public void onAdClosed() {
        Intent intent = new Intent(adapter.activity, SimActivity.class);
        // ItemClickListener sets selectedPosition before calling show(), so it names the row whose
        // click led to this ad.
        intent.putExtra("position", adapter.selectedPosition);
        adapter.activity.startActivity(intent);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();

        AdLoader2.interstitialAd.loadAd(adRequest);
    }
}
