/*
 * Tests the codes screen. For the Vodafone row at position 3 it checks six titles with their
 * codes, and that the txt1 button opens the guide with the same position. With
 * check_ad_call_detail set, a filled AdMob or Facebook interstitial is shown before the guide
 * opens. The back button finishes the screen.
 */
package com.cyrovo.calldetail.alldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.holder.SpareAdSlot;

import com.cyrovo.calldetail.alldetail.Activity.DetailDataActivity;
import com.cyrovo.calldetail.alldetail.Activity.SimActivity;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

public class SimActivityTest extends AppTestBase {

    @Test
    public void showsTheOperatorsCodesAndOpensItsGuide() throws Exception {
        SimActivity sim = startSim(3);
        // This view shows the name of the chosen operator.
        assertEquals("Vodafone", ((TextView) sim.findViewById(R.id.tv_free)).getText().toString());
        String[] titles = {"How To Recharge", "Main Balance Enquiry", "Message Balance Enquiry",
                "Net Balance Enquiry", "How to Know your number", "Customer care number"};
        String[] codes = {"*140*(16 digits code)#", "*145# or *146#", "*142#", "*111*6# or *111*6*2#", "*777*0#",
                "121 or 9885098850"};
        RecyclerView list = sim.findViewById(R.id.rcDetailList);
        assertEquals(6, list.getAdapter().getItemCount());
        for (int i = 0; i < 6; i++) {
            // Rows are created and bound by hand, so all six are checked whatever the list's
            // laid-out height.
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 0);
            list.getAdapter().bindViewHolder(row, i);
            assertEquals(titles[i], ((TextView) row.itemView.findViewById(R.id.txtTitle)).getText().toString());
            assertEquals(codes[i], ((TextView) row.itemView.findViewById(R.id.txtdesc)).getText().toString());
        }
        sim.findViewById(R.id.txt1).performClick();
        assertEquals(3, assertStarted(DetailDataActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void aFilledAdmobAdShowsBeforeTheGuideOpens() throws Exception {
        MobileAds.fillAds = true;
        configureThroughSplash("check_ad_call_detail", "admob");
        SimActivity sim = startSim(4);
        // The AdMob ad lives in the static SpareAdSlot. Waiting for it makes the click take the ad
        // path.
        waitFor(() -> SpareAdSlot.ad.isLoaded());
        sim.findViewById(R.id.txt1).performClick();
        assertFalse(SpareAdSlot.ad.isLoaded());
        assertEquals(4, assertStarted(DetailDataActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void aFilledFacebookAdShowsBeforeTheGuideOpens() throws Exception {
        AdSettings.fillAds = true;
        configureThroughSplash("check_ad_call_detail", "fb");
        SimActivity sim = startSim(5);
        // The Facebook ad is a field of the activity itself.
        waitFor(() -> sim.interstitialAd.isAdLoaded());
        sim.findViewById(R.id.txt1).performClick();
        assertFalse(sim.interstitialAd.isAdLoaded());
        assertEquals(5, assertStarted(DetailDataActivity.class).getIntExtra("position", -1));
    }

    @Test
    public void backFinishes() throws Exception {
        SimActivity sim = startSim(0);
        sim.findViewById(R.id.back).performClick();
        assertTrue(sim.isFinishing());
    }
}
