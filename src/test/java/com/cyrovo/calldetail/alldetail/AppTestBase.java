package com.cyrovo.calldetail.alldetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.cyrovo.calldetail.alldetail.Activity.DetailDataActivity;
import com.cyrovo.calldetail.alldetail.Activity.HomeActivity;
import com.cyrovo.calldetail.alldetail.Activity.SimActivity;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_MainActivity;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Splash_Screen;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.MobileAds;
import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import adserver.AdServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs each test against the ad server stand-in on data that the test writes, with the storage
 * permissions granted and no ad filling unless the test says so.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * serve writes the config response under this path below the data folder.
     */
    public static final String CONFIG_PATH = "adservice/get_pixel_media_app.php";
    public static final String APPS_PATH = "localadservice/getalladsnew.php";

    /**
     * A new folder is made before each test and deleted after it, so data served in one test never
     * reaches the next.
     */
    @Rule
    public TemporaryFolder data = new TemporaryFolder();
    public HttpServer server;
    public Application app;
    /**
     * Every splash that startSplash creates is recorded here so that stopServer can cancel its
     * timer.
     */
    public List<SalaryLoan_Splash_Screen> splashes = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and the port actually bound is read back for
        // the URL.
        server = AdServer.start(0, data.getRoot().toPath());
        SalaryLoan_Main_Application.adServer = "http://127.0.0.1:" + server.getAddress().getPort();
        // Both lists are static and outlive a single test in the same process, so stale entries
        // would leak into the next test.
        SalaryLoan_Main_Application.adConfigs.clear();
        SalaryLoan_Main_Application.appList.clear();
        // Set before any activity starts, so that no ad loads unless a test turns filling back on.
        MobileAds.fillAds = false;
        AdSettings.fillAds = false;
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void stopServer() {
        // Cancels pending timers so that no splash timer runs after its test has ended.
        for (SalaryLoan_Splash_Screen splash : splashes) {
            if (splash.timeoutTimer != null) {
                splash.timeoutTimer.cancel();
            }
        }
        server.stop(0);
    }

    public void serve(String path, String json) throws Exception {
        // createDirectories also works when the folders already exist. The file is named after the
        // app's package, as "<package>.json", and a second call for the same path overwrites it.
        Path dir = Files.createDirectories(data.getRoot().toPath().resolve(path));
        Files.write(dir.resolve(app.getPackageName() + ".json"), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A config entry with every key the splash reads: ad types "off", ids named after their key. */
    public static String config(String... overrides) throws Exception {
        // The returned JSON is {"success":1,"data":[entry]}, and every ad switch in the entry
        // starts as "off".
        JSONObject entry = new JSONObject().put("check_localad", false);
        for (String key : new String[]{"check_ad_banner", "check_ad_native", "check_ad_splash",
                "check_ad_getstarted", "check_ad_tapto_start", "check_ad_main_act", "check_ad_call_detail",
                "check_ad_final"}) {
            entry.put(key, "off");
        }
        for (String key : new String[]{"admob_interid", "admob_appid", "fb_inter1", "fb_inter2", "fb_inter3",
                "fb_inter4", "fb_inter5", "fb_inter6", "native_banner1", "native_banner2", "native_banner3",
                "native_banner4", "native_banner5", "fb_native1"}) {
            // Each id is its key plus "-id", for example "fb_inter1-id", so a test can tell which
            // placement a screen asked for.
            entry.put(key, key + "-id");
        }
        // Overrides are key/value pairs, such as "check_ad_final", "admob", that replace defaults.
        // An odd count fails on the last key with an index error.
        for (int i = 0; i < overrides.length; i += 2) {
            entry.put(overrides[i], overrides[i + 1]);
        }
        return new JSONObject().put("success", 1).put("data", new JSONArray().put(entry)).toString();
    }

    public SalaryLoan_Splash_Screen startSplash() {
        // setup runs the activity through create, start and resume.
        SalaryLoan_Splash_Screen splash = Robolectric.buildActivity(SalaryLoan_Splash_Screen.class).setup().get();
        splashes.add(splash);
        return splash;
    }

    /** Lets the app take its settings from the splash, as in use, and waits until it moves on. */
    public void configureThroughSplash(String... overrides) throws Exception {
        // The config must be served before the splash starts, because the splash reads it on
        // startup.
        serve(CONFIG_PATH, config(overrides));
        startSplash();
        assertStarted(SalaryLoan_MainActivity.class);
    }

    public HomeActivity startHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    public static void clickRow(RecyclerView list, int position) {
        // Only a row that is already laid out has a holder; for any other row the lookup returns
        // null and the click throws NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** Opens the codes screen as the operator list does, from a click on its row. */
    public SimActivity startSim(int position) throws Exception {
        clickRow(startHome().findViewById(R.id.my_recycler_view), position);
        // The started intent is reused, so its extras, such as position, reach the new screen.
        return Robolectric.buildActivity(SimActivity.class, assertStarted(SimActivity.class)).setup().get();
    }

    /** Opens the guide as the codes screen does, from its button. */
    public DetailDataActivity startDetail(int position) throws Exception {
        startSim(position).findViewById(R.id.txt1).performClick();
        return Robolectric.buildActivity(DetailDataActivity.class, assertStarted(DetailDataActivity.class))
                .setup().get();
    }

    /** Runs the main thread's work until the condition holds, failing after ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs the tasks queued on the main thread before each check. Work from other threads
            // gets time to arrive during the sleep.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // Fails only after a check made past the deadline.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
    }

    /** Waits for the next activity that the app starts and checks its class. */
    public Intent assertStarted(Class<? extends Activity> activity) throws InterruptedException {
        // A one-element array lets the lambda store the intent it polled.
        Intent[] started = new Intent[1];
        // Each poll removes the intent from the queue, so a started activity can be claimed only
        // once.
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(activity.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    public void assertNothingStarted() {
        // Queued tasks run first, so any start they make would be recorded before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    public static void assertOpens(Intent intent, String url) {
        assertNotNull(intent);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(url, intent.getDataString());
    }
}
