/*
 * Shows the main screen. onCreate sets the layout, makes the start button open the operator list
 * in HomeActivity, and then asks the application to load the ad data. It passes a callback that
 * fills the app_list ListView from the application's static appList once that list is loaded.
 * onAdsLoadFailed shows a short toast in place of the list. The callback and the screen share the
 * application's static list, so the list must be filled before onAdsLoaded runs.
 */
package com.cyrovo.calldetail.alldetail.T2SMain_Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrovo.calldetail.alldetail.Activity.HomeActivity;
import com.cyrovo.calldetail.alldetail.R;

import java.util.ArrayList;

/**
 * Main screen: lists the apps from the ad server and opens the operator list from its start
 * button.
 */
public class SalaryLoan_MainActivity extends AppCompatActivity {

    public static void onAdsLoadFailed(Activity activity) {
        Toast.makeText(activity, R.string.app_list_failed, Toast.LENGTH_SHORT).show();
    }

    /**
     * Keeps the activity that it was made for, so that onAdsLoaded can find that activity's list
     * view later.
     */
    public static class AdsLoadCallback implements SalaryLoan_Main_Application.LoadListener {
        public Activity activity;

        public AdsLoadCallback(Activity activity) {
            this.activity = activity;
        }

        public void onAdsLoaded() {
            // Names go in the same order as appList, so row i shows the i-th app. An empty appList
            // gives an empty list view, not an error.
            ArrayList<String> names = new ArrayList<>();
            for (SalaryLoan_Main_Application.AppInfo appInfo : SalaryLoan_Main_Application.appList) {
                names.add(appInfo.getAppName());
            }
            // The lookup works only once the activity's layout is set, and onCreate sets it before
            // it requests the load.
            ListView appListView = activity.findViewById(R.id.app_list);
            appListView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before the load is requested, because the callback looks up
        // app_list in it.
        setContentView(R.layout.activity_main);
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(SalaryLoan_MainActivity.this, HomeActivity.class));
            }
        });
        ((SalaryLoan_Main_Application) getApplication()).loadAds(new AdsLoadCallback(this));
    }
}
