/*
 * Drives the splash screen through each way it can leave: a served ad config with each splash
 * setting, a filled AdMob ad, an HTTP failure, an empty or unknown config, and the storage
 * permission prompt. Each case serves or breaks the config answer, starts the splash, then checks
 * which activity opened, whether the splash finished and what landed in the application's static
 * adConfigs list. That list and adServer are shared static state, so a case either clears the list
 * or counts on what earlier starts in the same method added.
 */
package com.cyrovo.calldetail.alldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.View;

import app.ads.config.AdConfig;

import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_MainActivity;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Splash_Screen;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class SplashTest extends AppTestBase {

    @Test
    public void storesTheConfigAndMovesOnForEachSplashSetting() throws Exception {
        // The list is cleared on each pass, so after the loop it holds only the last pass's entry,
        // which is why the checks below expect "off" for the splash setting.
        for (String splashAd : new String[]{"admob", "fb", "off"}) {
            SalaryLoan_Main_Application.adConfigs.clear();
            serve(CONFIG_PATH, config("check_ad_splash", splashAd, "check_ad_main_act", "fb",
                    "check_ad_call_detail", "admob", "check_ad_final", "fb", "check_ad_native", "admob"));
            SalaryLoan_Splash_Screen splash = startSplash();
            // Not the timer: the config's own path moves on.
            splash.timeoutTimer.cancel();
            assertStarted(SalaryLoan_MainActivity.class);
            assertTrue(splash.isFinishing());
        }
        AdConfig config = SalaryLoan_Main_Application.adConfigs.get(0);
        // Each key lands in a field of another name: check_ad_main_act in adType,
        // check_ad_call_detail in clickNetwork, check_ad_final in interstitialType and
        // check_ad_native in nativeAdType.
        assertEquals("off", config.checkAdSplash);
        assertEquals("fb", config.adType);
        assertEquals("admob", config.clickNetwork);
        assertEquals("fb", config.interstitialType);
        assertEquals("admob", config.nativeAdType);
        assertEquals("admob_interid-id", config.admobInterstitialId);
        assertEquals("fb_inter2-id", config.placementId);
        assertEquals("fb_inter3-id", config.fbInterstitialId);
    }

    @Test
    public void showsAFilledAdmobAdAfterItsDelayAndMovesOnWhenItCloses() throws Exception {
        // With fillAds set, an AdMob interstitial load reports success on a later main-looper
        // pass, and show() reports it opened, then closed at once.
        MobileAds.fillAds = true;
        serve(CONFIG_PATH, config("check_ad_splash", "admob"));
        SalaryLoan_Splash_Screen splash = startSplash();
        View showingAd = splash.findViewById(R.id.showingAd);
        waitFor(() -> showingAd.getVisibility() == View.VISIBLE);
        // At four seconds past visible, nothing has started because the ad is still held on
        // screen; one more second passes that delay, so the ad shows, closes and opens the main
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNothingStarted();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, showingAd.getVisibility());
        assertStarted(SalaryLoan_MainActivity.class);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void anHttpFailureMovesOnAtOnce() throws Exception {
        // Port 0 lets the system pick a free port; each request gets a 500, so the config fetch
        // fails.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            byte[] body = "Internal Server Error".getBytes();
            exchange.sendResponseHeaders(500, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        SalaryLoan_Main_Application.adServer = "http://127.0.0.1:" + failing.getAddress().getPort();
        SalaryLoan_Splash_Screen splash = startSplash();
        assertStarted(SalaryLoan_MainActivity.class);
        // False shows that the failure path, not the timer, opened the main screen.
        assertFalse(splash.timedOut);
        // The timer must not open the main screen a second time.
        Thread.sleep(7500);
        // After a real 7.5 second wait, no second start may appear.
        assertNothingStarted();
        failing.stop(0);
    }

    @Test
    public void noConfigStoresNothingAndTheTimerMovesOn() throws Exception {
        // An unknown package (success 0), then an empty data array.
        for (String answer : new String[]{null, "{\"success\":1,\"data\":[]}"}) {
            if (answer != null) {
                serve(CONFIG_PATH, answer);
            }
            SalaryLoan_Splash_Screen splash = startSplash();
            assertStarted(SalaryLoan_MainActivity.class);
            // True means the timer moved on, since no config came back to do it; the list stays
            // empty.
            assertTrue(splash.timedOut);
            assertEquals(0, SalaryLoan_Main_Application.adConfigs.size());
        }
    }

    @Test
    public void asksForTheStoragePermissionsAndFinishesWhenDenied() throws Exception {
        String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        shadowOf(app).denyPermissions(permissions);
        serve(CONFIG_PATH, config());

        SalaryLoan_Splash_Screen denied = startSplash();
        assertEquals(1, shadowOf(denied).getLastRequestedPermission().requestCode);
        // Drops the starts queued so far, so the next check sees only what the answer causes.
        shadowOf(app).clearNextStartedActivities();
        // -1 is PackageManager.PERMISSION_DENIED and 0 is PERMISSION_GRANTED.
        denied.onRequestPermissionsResult(1, permissions, new int[]{-1, -1});
        assertTrue(denied.isFinishing());
        assertNothingStarted();

        SalaryLoan_Splash_Screen granted = startSplash();
        shadowOf(app).clearNextStartedActivities();
        granted.onRequestPermissionsResult(1, permissions, new int[]{0, 0});
        assertStarted(SalaryLoan_MainActivity.class);
        assertEquals(1, SalaryLoan_Main_Application.adConfigs.size());

        // API 21 grants them at install: the splash asks nothing and fetches.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 21);
        SalaryLoan_Splash_Screen api21 = startSplash();
        // Restored right after the start, which has already made its version check, so later code
        // sees the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        assertNull(shadowOf(api21).getLastRequestedPermission());
        assertStarted(SalaryLoan_MainActivity.class);
        // The list is not cleared in this method: the granted run stored one config and this run
        // adds a second.
        assertEquals(2, SalaryLoan_Main_Application.adConfigs.size());
    }
}
