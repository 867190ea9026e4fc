/*
 * Tests the main screen. It lists the app names served at APPS_PATH in order and takes the AdMob
 * ids from the first entry only. A bad entry gives a single failure toast, an unreachable server
 * gives exactly one toast after the retries, and the start button opens the operator list.
 */
package com.cyrovo.calldetail.alldetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import app.ads.config.AdIds;

import com.cyrovo.calldetail.alldetail.Activity.HomeActivity;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_MainActivity;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;

import java.net.ServerSocket;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTestBase {

    static JSONObject appEntry(String name, String nativeId) throws Exception {
        // Every other key gets the value name + " " + key, for example "Recharge Helper
        // admob_appid".
        JSONObject entry = new JSONObject().put("app_name", name).put("admob_native", nativeId);
        for (String key : new String[]{"package_name", "app_icon", "privacypolicy", "moreapps", "admob_inter",
                "admob_banner", "admob_appid"}) {
            entry.put(key, name + " " + key);
        }
        return entry;
    }

    @Test
    public void showsTheAppNamesFromTheServer() throws Exception {
        serve(APPS_PATH, new JSONObject().put("success", 1).put("data", new JSONArray()
                .put(appEntry("Recharge Helper", "native-1")).put(appEntry("Balance Checker", "native-2"))).toString());
        SalaryLoan_MainActivity main = Robolectric.buildActivity(SalaryLoan_MainActivity.class).setup().get();
        ListView list = main.findViewById(R.id.app_list);
        // The list fills asynchronously, so the test waits until both rows are there.
        waitFor(() -> list.getCount() == 2);
        assertEquals("Recharge Helper", list.getItemAtPosition(0));
        assertEquals("Balance Checker", list.getItemAtPosition(1));
        // Only the first app supplies the AdMob ids.
        assertEquals("native-1", AdIds.admobNativeId);
        assertEquals("Recharge Helper admob_appid", AdIds.admobAppId);
    }

    @Test
    public void tellsTheUserWhenTheListCouldNotLoad() throws Exception {
        JSONObject missingKey = appEntry("Recharge Helper", "native-1");
        // Removing this one key makes the load fail, as the asserted toast text shows.
        missingKey.remove("moreapps");
        serve(APPS_PATH, new JSONObject().put("success", 1).put("data", new JSONArray().put(missingKey)).toString());
        Robolectric.buildActivity(SalaryLoan_MainActivity.class).setup();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The app list could not be loaded", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tellsTheUserOnceWhenTheServerCannotBeReached() throws Exception {
        // The port is bound and then released, so nothing listens there and connections are
        // refused unless something else takes the port in the meantime.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        SalaryLoan_Main_Application.adServer = "http://127.0.0.1:" + closed.getLocalPort();
        // One retry, at once, in place of five, 1.5 s apart.
        ((SalaryLoan_Main_Application) app).httpClient.setMaxRetriesAndTimeout(1, 0);
        Robolectric.buildActivity(SalaryLoan_MainActivity.class).setup();
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Gives a late second failure report time to arrive before the count is checked.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theStartButtonOpensTheOperatorList() throws Exception {
        // Works with no served data, since the start button does not depend on the app list.
        SalaryLoan_MainActivity main = Robolectric.buildActivity(SalaryLoan_MainActivity.class).setup().get();
        main.findViewById(R.id.start).performClick();
        assertStarted(HomeActivity.class);
    }
}
