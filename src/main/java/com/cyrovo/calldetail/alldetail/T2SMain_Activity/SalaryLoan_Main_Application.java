/*
 * Fetches a list of promoted apps from the ad server and keeps it in static state shared across
 * the process, and installs MultiDex before the app starts. loadAds stores the listener, empties
 * appList and starts fetchAds, which POSTs the package name. The asynchronous JSON reply fills
 * appList, copies the AdMob ids of the first entry into AdIds, and then reports success or failure
 * through the listener cast to SalaryLoan_MainActivity.AdsLoadCallback. adConfigs is shared with
 * SalaryLoan_Splash_Screen, which appends to it and reads index 0.
 */
package com.cyrovo.calldetail.alldetail.T2SMain_Activity;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import androidx.multidex.MultiDex;

import app.ads.config.AdConfig;
import app.ads.config.AdIds;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryLoan_Main_Application extends Application {

    /**
     * Cleared by loadAds before each fetch and again when a response is read, so repeated loads
     * do not stack duplicates.
     */
    public static ArrayList<AppInfo> appList = new ArrayList<>();
    /**
     * Base URL of the ad server, from the system property "ads.server".
     */
    public static String adServer = System.getProperty("ads.server", "https://ads.example");
    /**
     * Each "data" entry of the splash screen's config fetch appends one AdConfig here; only index
     * 0 drives later choices.
     */
    public static ArrayList<AdConfig> adConfigs = new ArrayList<>();

    public AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Must be a SalaryLoan_MainActivity.AdsLoadCallback; any other LoadListener makes the casts in
     * fetchAds throw ClassCastException.
     */
    public LoadListener callback;
    /**
     * Value of "success" from the latest reply. Only 1 leads to the entries being read.
     */
    public int successCode;

    /**
     * One promoted app, built from one element of the reply's "data" array.
     */
    public static class AppInfo {
        public String appName = "";
        public String moreApps;
        public String packageName = "";
        public String privacyPolicy;
        public String appIcon = "";

        public String getAppName() {
            return this.appName;
        }
    }

    /**
     * Results land in appList and AdIds, not in a return value. The outcome reaches the caller
     * only through callback, which is read when the reply arrives, not when the request is sent.
     */
    public void fetchAds() {
        RequestParams params = new RequestParams();
        params.put("packagename", getApplicationContext().getPackageName());
        this.httpClient.post(adServer + "/localadservice/getalladsnew.php", params, new JsonHttpResponseHandler() {

            // A retry is no outcome yet: the failure is told once, by onFailure, when the
            // retries are used up.
            public void onRetry(int retryNo) {
                super.onRetry(retryNo);
            }

            // A missing key throws JSONException partway through the loop. Entries added before it
            // stay in appList, and the failure path runs. If "success" is anything but 1, neither
            // onAdsLoaded nor onAdsLoadFailed is called.
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    successCode = jsonObject.getInt("success");
                    if (successCode == 1) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        appList.clear();
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObjectData = dataArray.getJSONObject(i);
                            String appName = jsonObjectData.getString("app_name");
                            String appPackageName = jsonObjectData.getString("package_name");
                            String appIcon = jsonObjectData.getString("app_icon");

                            String privacyPolicyUrl = jsonObjectData.getString("privacypolicy");
                            String myAppsUrl = jsonObjectData.getString("moreapps");

                            // Interstitial and banner ids are required in the response but not used
                            jsonObjectData.getString("admob_inter");
                            jsonObjectData.getString("admob_banner");
                            String nativeAdmobAdId = jsonObjectData.getString("admob_native");

                            String admobAppId = jsonObjectData.getString("admob_appid");
                            AppInfo appInfo = new AppInfo();
                            appInfo.appName = appName;
                            appInfo.packageName = appPackageName;
                            appInfo.appIcon = appIcon;
                            appInfo.privacyPolicy = privacyPolicyUrl;
                            appInfo.moreApps = myAppsUrl;
                            // Only the first entry supplies the AdMob ids
                            if (i == 0) {
                                AdIds.admobNativeId = nativeAdmobAdId;
                                AdIds.admobAppId = admobAppId;
                            }
                            appList.add(appInfo);
                        }
                        // With no listener the results are only left in appList and AdIds.
                        if (callback != null) {
                            ((SalaryLoan_MainActivity.AdsLoadCallback) callback).onAdsLoaded();
                            return;
                        }
                        return;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (callback != null) {
                        SalaryLoan_MainActivity.onAdsLoadFailed(((SalaryLoan_MainActivity.AdsLoadCallback) callback).activity);
                    }
                }
            }

            // Used when the error body parses as JSON. The String overload below covers other
            // bodies, and both report the same failure.
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                if (callback != null) {
                    SalaryLoan_MainActivity.onAdsLoadFailed(((SalaryLoan_MainActivity.AdsLoadCallback) callback).activity);
                }
            }

            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (callback != null) {
                    SalaryLoan_MainActivity.onAdsLoadFailed(((SalaryLoan_MainActivity.AdsLoadCallback) callback).activity);
                }
            }
        });
    }

    /**
     * Has no methods; it only types the listener slot.
     */
    public interface LoadListener {
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public void onLowMemory() {
        super.onLowMemory();
    }

    public void onCreate() {
        super.onCreate();
    }

    /**
     * The listener is set before the fetch starts. A second call replaces it, so replies still
     * pending from an earlier fetch report to the new listener.
     */
    public void loadAds(LoadListener listener) {
        callback = listener;
        appList.clear();
        fetchAds();
    }

    /**
     * MultiDex.install needs the base context that super has just attached, and it runs before
     * onCreate and any other app code.
     */
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
