/*
 * With check_ad_native set through the splash, checks native ads on the operator list, codes and
 * guide screens. A filled Facebook banner is built into each screen's container, and each screen
 * asks for a different placement. A filled AdMob native ad makes each screen's template visible.
 */
package com.cyrovo.calldetail.alldetail;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;

import org.junit.Test;

public class NativeAdsTest extends AppTestBase {

    /** Waits for the banner built into the screen's container and returns its title. */
    static String bannerTitle(Activity screen) throws Exception {
        // Waits until a banner view has been added to the container, then checks its fixed labels.
        ViewGroup container = screen.findViewById(R.id.native_banner_ad_container);
        waitFor(() -> container.getChildCount() > 0);
        assertEquals("Install", ((TextView) container.findViewById(R.id.native_ad_call_to_action)).getText());
        assertEquals("Sponsored", ((TextView) container.findViewById(R.id.native_ad_sponsored_label)).getText());
        return ((TextView) container.findViewById(R.id.native_ad_title)).getText().toString();
    }

    @Test
    public void aFilledFacebookBannerIsBuiltIntoEachScreen() throws Exception {
        AdSettings.fillAds = true;
        configureThroughSplash("check_ad_native", "fb");
        // The stand-in's advertiser name is the placement that the screen asked for.
        assertEquals("native_banner1-id", bannerTitle(startHome()));
        // The codes screen asks for fb_native1, and the guide asks for native_banner2.
        assertEquals("fb_native1-id", bannerTitle(startSim(0)));
        assertEquals("native_banner2-id", bannerTitle(startDetail(0)));
    }

    @Test
    public void aFilledAdmobNativeAdShowsTheTemplateOnEachScreen() throws Exception {
        MobileAds.fillAds = true;
        configureThroughSplash("check_ad_native", "admob");
        // Each screen is started in turn, and each start takes its own intent from the queue.
        for (Activity screen : new Activity[]{startHome(), startSim(1), startDetail(2)}) {
            View template = screen.findViewById(R.id.admobnativetemplate);
            waitFor(() -> template.getVisibility() == View.VISIBLE);
        }
    }
}
