/*
 * Tests the guide screen for the operator row at position 6. It checks the title, the two
 * descriptions and the three steps, and that both the step 1 text and the link button open the
 * same store page. With check_ad_final set through the splash, the button still opens the page
 * after a filled AdMob or Facebook interstitial has been shown.
 */
package com.cyrovo.calldetail.alldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.ads.holder.AdmobLoader;

import com.cyrovo.calldetail.alldetail.Activity.DetailDataActivity;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

public class DetailDataActivityTest extends AppTestBase {
    /**
     * Both clickable views are expected to open exactly this page.
     */
    static final String JIO = "https://play.google.com/store/apps/details?id=com.jio.myjio&hl=en";

    static String text(DetailDataActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGuideAndOpensTheStorePage() throws Exception {
        // The title asserted here shows that row 6 opens the Jio guide.
        DetailDataActivity detail = startDetail(6);
        assertEquals("Jio Number Call Details", text(detail, R.id.txtTitle));
        assertTrue(text(detail, R.id.txtDetail).startsWith("आप कैसे किसी भी नंबर"));
        assertTrue(text(detail, R.id.txtDetail1).startsWith("how you can see the call history"));
        assertEquals("Step1: Go to this Jio official Websites.", text(detail, R.id.txtStep1Value).trim());
        assertTrue(text(detail, R.id.txtStep2Value).startsWith("Step2: Open this"));
        assertTrue(text(detail, R.id.txtStep3Value).startsWith("Step3: Login your Jio account"));

        detail.findViewById(R.id.txtStep1Value).performClick();
        // Reads the intent started from this activity and removes it from the queue, so the next
        // click's intent is read fresh.
        assertOpens(shadowOf(detail).getNextStartedActivity(), JIO);
        detail.findViewById(R.id.bt_link).performClick();
        assertOpens(shadowOf(detail).getNextStartedActivity(), JIO);
    }

    @Test
    public void theLinkButtonOpensThePageAfterAFilledAdmobAd() throws Exception {
        MobileAds.fillAds = true;
        configureThroughSplash("check_ad_final", "admob");
        DetailDataActivity detail = startDetail(6);
        // Waits for the ad to load before the click so the ad path is taken. A false isLoaded
        // afterwards shows the ad was shown.
        waitFor(() -> AdmobLoader.interstitialAd.isLoaded());
        detail.findViewById(R.id.bt_link).performClick();
        assertFalse(AdmobLoader.interstitialAd.isLoaded());
        assertOpens(shadowOf(detail).getNextStartedActivity(), JIO);
    }

    @Test
    public void theLinkButtonOpensThePageAfterAFilledFacebookAd() throws Exception {
        AdSettings.fillAds = true;
        configureThroughSplash("check_ad_final", "fb");
        DetailDataActivity detail = startDetail(6);
        // The Facebook ad is a field of the activity, while the AdMob one lives in the static
        // AdmobLoader.
        waitFor(() -> detail.interstitialAd.isAdLoaded());
        detail.findViewById(R.id.bt_link).performClick();
        assertFalse(detail.interstitialAd.isAdLoaded());
        assertOpens(shadowOf(detail).getNextStartedActivity(), JIO);
    }
}
