/*
 * Splash screen that, once storage permissions are held, fetches the ad config and appends it to
 * SalaryLoan_Main_Application.adConfigs. It then picks a splash interstitial by the first config's
 * checkAdSplash: AdMob, Facebook, or none. SalaryLoan_MainActivity opens when that ad is closed or
 * fails, or at once when the ad is off. A 7-second Timer runs alongside as a fallback. The fetch
 * cancels it once it picks a network, and the timedOut flag stops an ad from starting after the
 * timer has already fired. adContainer stays visible during the short wait between an ad loading
 * and being shown.
 */
package com.cyrovo.calldetail.alldetail.T2SMain_Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.ads.holder.AdInitializer;
import app.ads.holder.AdLoader2;
import app.ads.config.AdConfig;

import com.cyrovo.calldetail.alldetail.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MobileAds;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalaryLoan_Splash_Screen extends AppCompatActivity {

    public Context context;
    public AsyncHttpClient httpClient = new AsyncHttpClient();
    /**
     * Taken from "check_localad" of each data entry, so the last entry's value wins.
     */
    public boolean localAdEnabled;
    public int successCode = 0;
    /**
     * The "showingAd" view, shown while a loaded interstitial waits to be displayed and hidden
     * just before it appears.
     */
    public LinearLayout adContainer;
    /**
     * Null until scheduleTimeout runs. Both onSuccess and onFailure null-check it before
     * cancelling.
     */
    public Timer timeoutTimer;
    /**
     * Written on the Timer's own thread and read in the HTTP callbacks, hence volatile. It becomes
     * true when the timeout fires and is reset to false in onCreate and onResume.
     */
    public volatile boolean timedOut;

    public AdInitializer splashAdLoader;
    public AdLoader2 listAdLoader;
    public com.facebook.ads.InterstitialAd interstitialAd;



    /**
     * Only attaches callbacks to the shared AdInitializer.interstitialAd; no load call is made
     * here. The main screen opens from onAdClosed or onAdFailedToLoad, not from onAdLoaded.
     */
    public final void setupAdMobListener() {

        AdInitializer.interstitialAd.setAdListener(new AdListener() {
            // Keeps adContainer up for 5 seconds before showing the ad. For Facebook the same wait
            // is 2 seconds.
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        adContainer.setVisibility(View.GONE);
                        AdInitializer.interstitialAd.show();
                    }
                }, 5000);
            }


            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                // CLEAR_TOP finishes any activities above an existing SalaryLoan_MainActivity in
                // the task. The Facebook and fallback paths use NO_ANIMATION instead.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SalaryLoan_Splash_Screen.this.startActivity(intent);
                SalaryLoan_Splash_Screen.this.finish();
            }

            public void onAdClosed() {
                Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                SalaryLoan_Splash_Screen.this.startActivity(intent);
                SalaryLoan_Splash_Screen.this.finish();
            }
        });
    }


    /**
     * The ad id is fbInter1 of the first config, so adConfigs must be non-empty here. onSuccess
     * only calls this after its isEmpty check.
     */
    public final void loadFacebookAd() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, SalaryLoan_Main_Application.adConfigs.get(0).fbInter1);
        interstitialAd.loadAd();
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                public void onInterstitialDisplayed(Ad ad) {
                }

                // Dismissal and error both lead to the main screen. Display, click and impression
                // events change nothing.
                public void onInterstitialDismissed(Ad ad) {
                    Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    SalaryLoan_Splash_Screen.this.startActivity(intent);
                    SalaryLoan_Splash_Screen.this.finish();

                }

                public void onError(Ad ad, AdError adError) {
                    Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    SalaryLoan_Splash_Screen.this.startActivity(intent);
                    SalaryLoan_Splash_Screen.this.finish();

                }

                public void onAdLoaded(Ad ad) {
                    adContainer.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            adContainer.setVisibility(View.GONE);
                            interstitialAd.show();
                        }
                    }, 2000);

                }

                public void onAdClicked(Ad ad) {
                }

                public void onLoggingImpression(Ad ad) {
                }
            });
        } catch (Exception e) {
        }
    }


    /**
     * POSTs the package name and turns each "data" entry into an AdConfig appended to the shared
     * list. Entries are appended without clearing, so if the list already holds configs, index 0
     * stays the earlier one and keeps driving the splash choice.
     */
    public final void fetchAdConfig() {
        RequestParams params = new RequestParams();
        params.put("packagename", this.context.getPackageName());
        this.httpClient.post(SalaryLoan_Main_Application.adServer + "/adservice/get_pixel_media_app.php", params, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response));
                    // For any value but 1 nothing more happens here, and the still-running timer
                    // opens the main screen after 7 seconds.
                    successCode = jsonObject.getInt("success");
                    if (successCode == 1) {
                        JSONArray dataArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < dataArray.length(); i++) {
                            JSONObject jsonObjectData = dataArray.getJSONObject(i);
                            Log.i("ARRAY : ", "" + jsonObjectData);

                            // getBoolean and getString throw JSONException if a key is missing or
                            // has the wrong type. That ends the loop and is caught below, leaving
                            // the timer to move on.
                            localAdEnabled = jsonObjectData.getBoolean("check_localad");

                            String admobInterstitialId = jsonObjectData.getString("admob_interid");

                            String admobAppId = jsonObjectData.getString("admob_appid");

                            String checkAdBanner = jsonObjectData.getString("check_ad_banner");

                            String checkAdNative = jsonObjectData.getString("check_ad_native");

                            String checkAdSplash = jsonObjectData.getString("check_ad_splash");

                            String checkAdGetStarted = jsonObjectData.getString("check_ad_getstarted");

                            String checkAdTapToStart = jsonObjectData.getString("check_ad_tapto_start");

                            String checkAdMainAct = jsonObjectData.getString("check_ad_main_act");

                            String checkAdCallDetail = jsonObjectData.getString("check_ad_call_detail");

                            String checkAdFinal = jsonObjectData.getString("check_ad_final");

                            String fbInter1 = jsonObjectData.getString("fb_inter1");


                            String fbInter2 = jsonObjectData.getString("fb_inter2");


                            String fbInter3 = jsonObjectData.getString("fb_inter3");


                            String fbInter4 = jsonObjectData.getString("fb_inter4");


                            String fbInter5 = jsonObjectData.getString("fb_inter5");


                            String fbInter6 = jsonObjectData.getString("fb_inter6");

                            String nativeBanner1 = jsonObjectData.getString("native_banner1");

                            String nativeBanner2 = jsonObjectData.getString("native_banner2");

                            String nativeBanner3 = jsonObjectData.getString("native_banner3");

                            String nativeBanner4 = jsonObjectData.getString("native_banner4");

                            String nativeBanner5 = jsonObjectData.getString("native_banner5");

                            String fbNative1 = jsonObjectData.getString("fb_native1");

                            // Keys do not map to fields of the same name; for example
                            // "check_ad_final" goes to interstitialType and "fb_inter2" to
                            // placementId. Follow the key, not the field name, when changing the
                            // mapping.
                            AdConfig config = new AdConfig();
                            config.admobInterstitialId = admobInterstitialId;
                            config.admobAppId = admobAppId;
                            config.checkAdBanner = checkAdBanner;
                            config.nativeAdType = checkAdNative;
                            config.checkAdSplash = checkAdSplash;
                            config.checkAdGetStarted = checkAdGetStarted;
                            config.checkAdTapToStart = checkAdTapToStart;
                            config.adType = checkAdMainAct;
                            config.clickNetwork = checkAdCallDetail;
                            config.interstitialType = checkAdFinal;
                            config.fbInter1 = fbInter1;
                            config.placementId = fbInter2;
                            config.fbInterstitialId = fbInter3;
                            config.fbInter4 = fbInter4;
                            config.fbInter5 = fbInter5;
                            config.fbInter6 = fbInter6;
                            config.fbHomeBannerId = nativeBanner1;
                            config.fbDetailBannerId = nativeBanner2;
                            config.nativeBanner3 = nativeBanner3;
                            config.nativeBanner4 = nativeBanner4;
                            config.nativeBanner5 = nativeBanner5;
                            config.fbNativeId = fbNative1;

                            SalaryLoan_Main_Application.adConfigs.add(config);
                        }

                        // An empty "data" array gives no config; the timer then moves on, as for
                        // any other response without one.
                        if (SalaryLoan_Main_Application.adConfigs.isEmpty()) {
                            return;
                        }
                        // Uses the AdMob app id from the first config only, whatever the number of
                        // entries.
                        MobileAds.initialize(SalaryLoan_Splash_Screen.this, SalaryLoan_Main_Application.adConfigs.get(0).admobAppId);

                        splashAdLoader = new AdInitializer(SalaryLoan_Splash_Screen.this);
                        listAdLoader = new AdLoader2(SalaryLoan_Splash_Screen.this);
                        // The splash setting picks the ad network, or skips the ad
                        if (SalaryLoan_Main_Application.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("admob")) {
                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer.purge();
                            }
                            if (!timedOut) {
                                setupAdMobListener();
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("fb")) {

                            if (timeoutTimer != null) {
                                timeoutTimer.cancel();
                                timeoutTimer.purge();
                            }
                            if (!timedOut) {
                                loadFacebookAd();
                            }

                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("off")) {

                            Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            SalaryLoan_Splash_Screen.this.startActivity(intent);
                            SalaryLoan_Splash_Screen.this.finish();

                        } else {
                            Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            SalaryLoan_Splash_Screen.this.startActivity(intent);
                            SalaryLoan_Splash_Screen.this.finish();

                        }

                    }

                } catch (JSONException e2) {
                    // After a parse error the timer is still running and moves on after 7 seconds.
                    e2.printStackTrace();
                }
            }

            // The HTTP failure moves on to the main screen at once and cancels the timer, so it
            // does not open the main screen a second time.
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                if (timeoutTimer != null) {
                    timeoutTimer.cancel();
                    timeoutTimer.purge();
                }

                Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                SalaryLoan_Splash_Screen.this.startActivity(intent);
                SalaryLoan_Splash_Screen.this.finish();

            }

            public void onFinish() {
                super.onFinish();
            }
        });
    }

    // Moves on to the main screen if no ad has been shown within 7 seconds
    public void scheduleTimeout() {
        // Runs on the Timer's background thread. It sets timedOut before anything else so a late
        // onSuccess skips the ad. It opens the main screen when no config has arrived, or when the
        // config names admob or fb. For example, an empty list means the main screen opens, while
        // an "off" config means the task does nothing, since that branch has already navigated.
        TimerTask timeoutTask = new TimerTask() {
            public void run() {
                timedOut = true;
                ArrayList<AdConfig> adConfigs = SalaryLoan_Main_Application.adConfigs;
                if (adConfigs != null && adConfigs.size() > 0) {
                    if (SalaryLoan_Main_Application.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("admob")) {
                        Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        SalaryLoan_Splash_Screen.this.startActivity(intent);
                        SalaryLoan_Splash_Screen.this.finish();
                    }
                    if (SalaryLoan_Main_Application.adConfigs.get(0).checkAdSplash.equalsIgnoreCase("fb")) {
                        Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        SalaryLoan_Splash_Screen.this.startActivity(intent);
                        SalaryLoan_Splash_Screen.this.finish();
                    }
                } else {
                    Intent intent = new Intent(SalaryLoan_Splash_Screen.this, SalaryLoan_MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    SalaryLoan_Splash_Screen.this.startActivity(intent);
                    SalaryLoan_Splash_Screen.this.finish();
                }
            }
        };
        // Each call makes a new Timer, and the timeout task is scheduled once, 7000 ms from now.
        this.timeoutTimer = new Timer();
        this.timeoutTimer.schedule(timeoutTask, 7000);
    }

    /**
     * Does not call super, so Back never leaves the splash screen. It only hides adContainer if it
     * is showing.
     */
    public void onBackPressed() {
        if (this.adContainer.getVisibility() == View.VISIBLE) {
            this.adContainer.setVisibility(View.GONE);
        }
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash_screen);
        // Looked up before the fetch starts, since the ad callbacks toggle this view.
        this.adContainer = findViewById(R.id.showingAd);
        this.context = this;
        this.timedOut = false;
        boolean permissionGranted = false;
        try {
            // Only API levels above 21 check the storage permissions. On 21 and below they are
            // granted at install, so the fetch and the timer start at once.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                boolean writeExternalStorage = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                boolean writeExternalStorageRecheck = ContextCompat.checkSelfPermission(this.context, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                if (writeExternalStorage && writeExternalStorageRecheck) {
                    permissionGranted = true;
                }
                if (permissionGranted) {
                    fetchAdConfig();
                    scheduleTimeout();
                } else {
                    // When permission is missing, nothing is fetched and no timer starts until the
                    // user answers. That answer arrives in onRequestPermissionsResult with request
                    // code 1.
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 1);
                }
            } else {
                fetchAdConfig();
                scheduleTimeout();
            }
        } catch (Exception e) {
        }
    }

    /**
     * For request code 1, the splash screen finishes unless both requested permissions are
     * granted. If both are granted, the same fetch and timeout start as in onCreate.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED || grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                    finish();
                    break;
                }
                fetchAdConfig();
                scheduleTimeout();
                break;
        }
    }

    public void onResume() {
        super.onResume();
        // Resets the flag on each resume, as onCreate does.
        this.timedOut = false;
    }
}
