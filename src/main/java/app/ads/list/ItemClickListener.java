/*
 * Handles a tap on one SIM row. It records the row in the adapter, then either shows an
 * interstitial, whose close callback opens SimActivity, or opens SimActivity at once. The first ad
 * config picks the network: "admob" uses AdLoader2's shared ad and "fb" uses the adapter's ad. Any
 * other type, or an empty or null config list, skips ads.
 */
package app.ads.list;

import android.content.Intent;
import android.view.View;

import app.ads.holder.AdLoader2;

import com.cyrovo.calldetail.alldetail.Activity.SimActivity;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;

public class ItemClickListener implements View.OnClickListener {
    public final SimAdapter adapter;
    public final int position;

    public ItemClickListener(SimAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        // This must be stored before any ad is shown, because the close listeners read
        // selectedPosition to build the intent; only the last click is kept.
        adapter.selectedPosition = position;

        if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
            // Type strings match case-sensitively, so "AdMob" lands in the final else and
            // navigates without an ad. A null adType throws here.
            if (SalaryLoan_Main_Application.adConfigs.get(0).adType.equals("admob")) {
                // When no ad is loaded, the click navigates immediately so it is never lost.
                if (AdLoader2.interstitialAd.isLoaded()) AdLoader2.interstitialAd.show(); else {
                    Intent intent = new Intent(adapter.activity, SimActivity.class);
                    intent.putExtra("position", adapter.selectedPosition);
                    adapter.activity.startActivity(intent);
                }
            } else if (SalaryLoan_Main_Application.adConfigs.get(0).adType.equals("fb")) {
                //show fb ad
                if (adapter.interstitialAd != null && adapter.interstitialAd.isAdLoaded()) {
                    // An interstitial you can programmatically show at any time
                    adapter.interstitialAd.show();
                } else {
                    // Also reached while the adapter's Facebook ad is still loading or after it
                    // failed, because onError leaves it unloaded.
                    Intent intent = new Intent(adapter.activity, SimActivity.class);
                    intent.putExtra("position", adapter.selectedPosition);
                    adapter.activity.startActivity(intent);
                }
            } else if (SalaryLoan_Main_Application.adConfigs.get(0).adType.equals("off")) {
                // The "off" type, unknown types and a missing config list all lead to the same
                // direct navigation.
                Intent intent = new Intent(adapter.activity, SimActivity.class);
                intent.putExtra("position", adapter.selectedPosition);
                adapter.activity.startActivity(intent);
            } else {
                Intent intent = new Intent(adapter.activity, SimActivity.class);
                intent.putExtra("position", adapter.selectedPosition);
                adapter.activity.startActivity(intent);
            }
        }else{
            Intent intent = new Intent(adapter.activity, SimActivity.class);
            intent.putExtra("position", adapter.selectedPosition);
            adapter.activity.startActivity(intent);
        }
    }

}
