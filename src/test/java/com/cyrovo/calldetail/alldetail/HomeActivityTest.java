/*
 * Tests the operator list: its eight rows, the first four names and logos, and that a row click
 * opens the codes screen with that row's position. With check_ad_main_act set, a click goes
 * straight to the row when no ad has loaded. A filled AdMob or Facebook ad is shown first, the row
 * still opens, and a new ad loads afterwards. The back button finishes the screen.
 */
package com.cyrovo.calldetail.alldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.holder.AdLoader2;
import app.ads.list.SimAdapter;

import com.cyrovo.calldetail.alldetail.Activity.HomeActivity;
import com.cyrovo.calldetail.alldetail.Activity.SimActivity;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void listsTheEightOperatorsAndOpensTheClickedOne() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = home.findViewById(R.id.my_recycler_view);
        assertEquals(8, list.getAdapter().getItemCount());
        // Only the first four rows are checked. The two arrays line up by index.
        int[] icons = {R.drawable.airtel128, R.drawable.aircel128, R.drawable.idea128, R.drawable.vodafone128};
        String[] names = {"Airtel", "Aircel", "Idea", "Vodafone"};
        for (int i = 0; i < names.length; i++) {
            RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
            assertEquals(names[i], ((TextView) row.itemView.findViewById(R.id.textViewName)).getText().toString());
            ImageView logo = row.itemView.findViewById(R.id.imgLogo);
            // Checks which drawable resource the logo was made from, not just that it has an
            // image.
            assertEquals(icons[i], shadowOf(logo.getDrawable()).getCreatedFromResId());
        }
        clickRow(list, 3);
        // A position of -1 would mean the extra is missing.
        assertEquals(3, assertStarted(SimActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void aRowClickOpensTheRowDirectlyWhenNoAdIsLoaded() throws Exception {
        // AdMob is chosen, but filling is still off, so no ad loads and the click opens the row
        // directly.
        configureThroughSplash("check_ad_main_act", "admob");
        clickRow(startHome().findViewById(R.id.my_recycler_view), 2);
        assertEquals(2, assertStarted(SimActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void aFilledAdmobAdShowsAndItsCloseOpensTheClickedRow() throws Exception {
        MobileAds.fillAds = true;
        configureThroughSplash("check_ad_main_act", "admob");
        // Waits until the ad has loaded before clicking, so the click takes the ad path.
        waitFor(() -> AdLoader2.interstitialAd.isLoaded());
        clickRow(startHome().findViewById(R.id.my_recycler_view), 2);
        // Shown, so no longer loaded until the next ad is.
        assertFalse(AdLoader2.interstitialAd.isLoaded());
        assertEquals(2, assertStarted(SimActivity.class).getIntExtra("position", -1));
        // Shows that a new ad is loaded once the shown one has closed.
        waitFor(() -> AdLoader2.interstitialAd.isLoaded());
    }

    @Test
    public void aFilledFacebookAdShowsAndItsCloseOpensTheClickedRow() throws Exception {
        AdSettings.fillAds = true;
        configureThroughSplash("check_ad_main_act", "fb");
        RecyclerView list = startHome().findViewById(R.id.my_recycler_view);
        // The Facebook ad is held by the adapter, so the test reads it through the list's adapter.
        SimAdapter adapter = (SimAdapter) list.getAdapter();
        waitFor(() -> adapter.interstitialAd.isAdLoaded());
        clickRow(list, 1);
        assertFalse(adapter.interstitialAd.isAdLoaded());
        assertEquals(1, assertStarted(SimActivity.class).getIntExtra("position", -1));
        waitFor(() -> adapter.interstitialAd.isAdLoaded());
    }

    @Test
    public void backFinishes() throws Exception {
        HomeActivity home = startHome();
        home.findViewById(R.id.back).performClick();
        assertTrue(home.isFinishing());
    }
}
