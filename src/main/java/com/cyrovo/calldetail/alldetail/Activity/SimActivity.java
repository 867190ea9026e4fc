/*
 * Shows one entry of the static HomeActivity.items list, picked by the "position" intent extra:
 * its name becomes the title, and its details.codes fill a one-column RecyclerView through
 * HomeAdapter. When SalaryLoan_Main_Application.adConfigs has at least one entry, onCreate sets up
 * ads from its first element: an AdMob interstitial through AdmobLoader, a close listener on
 * SpareAdSlot.ad, a Facebook interstitial, and a native ad from whichever network nativeAdType
 * names. A tap on the detail button stores selectedPosition and the two index fields, then shows
 * the interstitial of the network named by clickNetwork or opens DetailDataActivity at once. When
 * an interstitial closes, its listener reads those stored fields to open DetailDataActivity and
 * loads the next ad. Because of this, the fields must be set before show() is called.
 */
package com.cyrovo.calldetail.alldetail.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.config.AdIds;
import app.ads.holder.AdmobLoader;
import app.ads.holder.SpareAdSlot;
import app.ads.list.HomeAdapter;

import com.cyrovo.calldetail.alldetail.R;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class SimActivity extends AppCompatActivity {
    /**
     * Bound to R.id.txt1. Its click listener is the only code that starts the move to
     * DetailDataActivity, either directly or through an interstitial.
     */
    public Button detailButton;
    public ImageView backIcon;
    /**
     * Set up at the end of onCreate with a one-column grid, and filled with the codes of the
     * selected entry.
     */
    public RecyclerView detailRecyclerView;

    /**
     * Receives the name of HomeActivity.items at the selected position.
     */
    public TextView titleText;
    /**
     * Index read from the intent extra. It selects the entry in HomeActivity.items and also picks
     * the branch in the click handler. Only values 0 to 8 have a branch there, so any other value
     * makes a tap do nothing.
     */
    public int position;

    /**
     * Starts as an array of eight nulls, but onCreate replaces it with the selected entry's
     * details.codes before the adapter is created, so the adapter never sees the initial array.
     */
    public String[] items=new String[8];

    /**
     * AdMob native template view. It is made visible only when a native ad arrives in
     * loadAdmobNativeAd.
     */
    public TemplateView admobTemplateView;

    // Set on click; the closed interstitial then opens the detail screen
    public int fbAdIndex;
    /**
     * Set to position + 1 (1 to 9) on a tap with ads configured. At the default 0 no tap has
     * happened yet, so a close callback opens nothing but still reloads the ad.
     */
    public int admobAdIndex;

    /**
     * Facebook interstitial, created in loadInterstitialAd. It stays null when adConfigs is empty,
     * which is why the click path checks it for null before calling isAdLoaded.
     */
    public InterstitialAd interstitialAd;

    //Fb native banner ad
    public NativeBannerAd nativeBannerAd;
    /**
     * Row inflated from native_banner_ad_layout and added to nativeAdContainer in
     * showNativeBannerAd.
     */
    public LinearLayout nativeAdView;
    /**
     * Parent view that the native banner row and its AdOptionsView are attached to.
     */
    public NativeAdLayout nativeAdContainer;

    /**
     * Copy of position taken at tap time. Both interstitial close listeners put it in the
     * "position" extra, so the detail screen gets the entry that was tapped, not a value read
     * later.
     */
    public int selectedPosition;
    /**
     * Calls only the default back behaviour. The back icon's click routes here too, so both ways
     * of going back act the same.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Order matters in onCreate: views are bound first, then ad objects and their listeners are
     * set up, then click handlers are attached, and the list is filled last. The ad setup must
     * come before any tap, because the click handler shows ads that were created here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim);

        detailButton = findViewById(R.id.txt1);
        titleText = findViewById(R.id.tv_free);
        // The intent must carry extras, or getExtras() returns null and this call throws. If the
        // key is missing, getInt returns 0, so the first entry is shown.
        position = getIntent().getExtras().getInt("position");
        backIcon = findViewById(R.id.back);
        admobTemplateView = findViewById(R.id.admobnativetemplate);
        // All ad setup is skipped when the config list is null or empty. Only element 0 of the
        // list is ever read.
        if (SalaryLoan_Main_Application.adConfigs!=null && SalaryLoan_Main_Application.adConfigs.size()>0) {

            // A new AdMob interstitial is assigned to AdmobLoader's static field on every
            // onCreate, using the interstitial unit id from config 0, and then loaded through
            // AdmobLoader.
            AdmobLoader.interstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
            AdmobLoader.interstitialAd.setAdUnitId(SalaryLoan_Main_Application.adConfigs.get(0).admobInterstitialId);
            AdmobLoader.loadAd();

            // Registers the close handler on SpareAdSlot.ad, which the "admob" click path shows.
            // The listener is replaced each time this activity is created, so it always refers to
            // the newest SimActivity instance.
            SpareAdSlot.ad.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    // All nine checks do the same thing: open DetailDataActivity with
                    // selectedPosition. For example, a tap at position 4 sets admobAdIndex to 5
                    // and selectedPosition to 4, so closing the ad opens the detail screen for
                    // entry 4. An index of 0 matches none of them.
                    if (admobAdIndex==1){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==2){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==3){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==4){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==5){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==6){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==7){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==8){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (admobAdIndex==9){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }


                    // The ad is reloaded after every close so a later tap can show it again. Until
                    // this load finishes, isLoaded() is false and a tap goes straight to the
                    // detail screen. The builder receives the test-device string exactly as
                    // written.
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                            .build();
                    SpareAdSlot.ad.loadAd(adRequest);
                }
            });

            // Must stay inside the guard, because loadInterstitialAd reads adConfigs.get(0)
            // without checking it.
            loadInterstitialAd();

            // nativeAdType must not be null, or equals throws. A value other than "admob" or
            // "fb" loads no native ad.
            if (SalaryLoan_Main_Application.adConfigs.get(0).nativeAdType.equals("admob")) {
                loadAdmobNativeAd();
            } else if (SalaryLoan_Main_Application.adConfigs.get(0).nativeAdType.equals("fb")) {
                loadNativeBannerAd();
            }
        }


        // The back arrow reuses onBackPressed instead of calling finish(), so it behaves like the
        // system back key.
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


        // Nine branches for positions 0 to 8 share one shape and differ only in the index values
        // they set, which are position + 1. Navigation happens either right here or later in a
        // close listener, never in both for the same tap.
        detailButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // selectedPosition is set before any ad is shown, because the close listener reads
                // it once the ad is dismissed.
                if (position==0){
                    selectedPosition=position;
                    // The config is checked again at tap time, since the ad objects exist only
                    // when it had entries in onCreate.
                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Both index fields are set whatever the chosen network, so either close
                        // listener can act on this tap.
                        admobAdIndex=1;
                        fbAdIndex=1;
                        // clickNetwork must not be null, or equals throws. For "admob", a loaded
                        // SpareAdSlot.ad is shown and navigation waits for onAdClosed. If it is
                        // not loaded, the detail screen opens at once.
                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            // For "fb", the Facebook interstitial is shown only when it exists and
                            // has finished loading. Otherwise the user goes on without an ad.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {

                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        // With no config at all, no ad objects exist, so the tap always navigates
                        // directly.
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                }else if (position==1){
                    // Same flow as position 0; only the index value differs.
                    selectedPosition=position;

                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 2 for position 1, following the position + 1 rule that both close
                        // listeners check.
                        admobAdIndex=2;
                        fbAdIndex=2;

                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                }else if (position==2){
                    selectedPosition=position;
                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 3 for position 2.
                        admobAdIndex=3;
                        fbAdIndex=3;
                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                }else if (position==3){
                    selectedPosition=position;
                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 4 for position 3.
                        admobAdIndex=4;
                        fbAdIndex=4;

                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                }else if (position==4){
                    selectedPosition=position;

                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 5 for position 4.
                        admobAdIndex=5;
                        fbAdIndex=5;

                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                }else if (position==5){
                    selectedPosition=position;

                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 6 for position 5.
                        admobAdIndex=6;
                        fbAdIndex=6;
                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                }else if (position==6){
                    selectedPosition=position;
                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 7 for position 6.
                        admobAdIndex=7;
                        fbAdIndex=7;
                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }


                }else if (position==7){
                    selectedPosition=position;
                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 8 for position 7.
                        admobAdIndex=8;
                        fbAdIndex=8;
                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                }
                else if (position==8){
                    // Last handled position. A position of 9 or more matches no branch, so the tap
                    // neither shows an ad nor navigates.
                    selectedPosition=position;
                    if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
                        // Index 9, the highest value either close listener checks.
                        admobAdIndex=9;
                        fbAdIndex=9;
                        if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("admob")) {
                            if (SpareAdSlot.ad.isLoaded()) {
                                SpareAdSlot.ad.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                            } else {
                                Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                                nextScreen.putExtra("position", selectedPosition);
                                startActivity(nextScreen);
                            }
                        } else if (SalaryLoan_Main_Application.adConfigs.get(0).clickNetwork.equals("off")) {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        } else {
                            Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                            nextScreen.putExtra("position", selectedPosition);
                            startActivity(nextScreen);
                        }
                    } else {
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                }


            }
        });

        // HomeActivity.items must already hold an entry at this position, or get throws
        // IndexOutOfBoundsException. This runs after the ad setup, so an out-of-range position
        // fails only after ad loading has started.
        titleText.setText(HomeActivity.items.get(position).getName());

        detailRecyclerView = findViewById(R.id.rcDetailList);
        // A span count of 1 makes the grid a single column.
        detailRecyclerView.setLayoutManager(new GridLayoutManager(SimActivity.this,1));
        // Replaces the placeholder array with the selected entry's codes. HomeAdapter receives
        // this same reference.
        items = HomeActivity.items.get(position).details.codes;
        detailRecyclerView.setAdapter(new HomeAdapter(SimActivity.this, items));

    }


    /**
     * Creates the Facebook interstitial from config 0's fbInterstitialId and starts its first
     * load. Its listener acts only on dismissal and ignores load results and errors, so a failed
     * load simply leaves isAdLoaded() false and taps go straight to the detail screen.
     */
    public void loadInterstitialAd() {

        // Built outside the try block, so the catch covers only listener setup and the first load.
        // An exception there is discarded, and the object remains assigned but not loaded.
        interstitialAd = new com.facebook.ads.InterstitialAd(this, SalaryLoan_Main_Application.adConfigs.get(0).fbInterstitialId);
        try {
            interstitialAd.setAdListener(new com.facebook.ads.InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Mirrors the AdMob close listener: any index from 1 to 9 opens
                    // DetailDataActivity with selectedPosition, and 0 opens nothing.
                    if (fbAdIndex==1){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==2){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==3){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==4){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==5){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==6){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==7){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==8){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }
                    if (fbAdIndex==9){
                        Intent nextScreen = new Intent(SimActivity.this, DetailDataActivity.class);
                        nextScreen.putExtra("position", selectedPosition);
                        startActivity(nextScreen);
                    }

                    // Loads the same instance again after each dismissal, so the next tap on the
                    // "fb" path can show it once loading completes.
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {

                }

                @Override
                public void onAdLoaded(Ad ad) {

                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });
            interstitialAd.loadAd();

        } catch (Exception e) {

        }
    }


    /**
     * Initialises Mobile Ads with the app id from AdIds, not from adConfigs, then requests one
     * unified native ad with AdIds.admobNativeId. Only the success callback is handled, so if the
     * load fails the template keeps whatever visibility the layout gives it.
     */
    public void loadAdmobNativeAd() {
        MobileAds.initialize(this,AdIds.admobAppId);
        AdLoader adLoader = new AdLoader.Builder(this, AdIds.admobNativeId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    // OnUnifiedNativeAdLoadedListener implementation.
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        // The template is shown only once an ad exists to fill it.
                        admobTemplateView.setVisibility(View.VISIBLE);
                        // A NativeTemplateStyle with no options set, so the template's default
                        // look is used.
                        NativeTemplateStyle styles = new NativeTemplateStyle();

                        // Looks up the same id as admobTemplateView, so this is the same view that
                        // was just made visible.
                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }

                })
                .build();

        // Plain request with no extras or test devices.
        adLoader.loadAd(new AdRequest.Builder().build());
    }


    //Fb native banner ad
    public void loadNativeBannerAd() {

        // Uses fbNativeId from config 0. Callers reach this only through the guard in onCreate,
        // when the list has entries.
        nativeBannerAd = new NativeBannerAd(this, SalaryLoan_Main_Application.adConfigs.get(0).fbNativeId);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) { }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores callbacks for any ad other than the current instance, so only the ad
                // held in the field is shown.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showNativeBannerAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) { }

            @Override
            public void onLoggingImpression(Ad ad) { }
        });
        nativeBannerAd.loadAd();
    }

    //Show facebook native banner ad
    public final void showNativeBannerAd(NativeBannerAd nativeBannerAd) {
        // Releases views registered earlier on this ad before a new view is registered below.
        nativeBannerAd.unregisterView();

        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflated with attachToRoot false and then added explicitly. Each call adds one more
        // child to the container.
        nativeAdView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = nativeAdView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is built against the outer NativeAdLayout and placed inside the
        // inflated row's choices container.
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer);
        // Cleared first so the container ends up holding exactly one options view, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeAdView.findViewById(R.id.native_ad_call_to_action);

        // Setting the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE, so the button keeps its space in the row when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // The title and the call-to-action button are the clickable areas.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Binds the whole inflated row to the ad and passes the icon view. Only the title and
        // call-to-action views are registered as clickable.
        nativeBannerAd.registerViewForInteraction(
                nativeAdView,
                nativeAdIconView,
                clickableViews);
    }

}
