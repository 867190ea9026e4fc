/*
 * Lists the supported operators in a one-column grid and, when adConfigs has an entry, starts ads.
 * onCreate creates an AdMob interstitial, stores it in SpareAdSlot.ad and starts loading it, then
 * loads one native ad of the configured type. The static operatorNames and storeUrls are read by
 * index from DetailDataActivity, so their order is the index that the two screens share. onCreate
 * pairs each operator with its icon and code array in SimItem entries, keeps them in the static
 * items list and passes that list to SimAdapter.
 */
package com.cyrovo.calldetail.alldetail.Activity;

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

import com.cyrovo.calldetail.alldetail.R;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import app.ads.config.AdIds;
import app.ads.holder.SpareAdSlot;
import app.ads.list.SimAdapter;
import app.ads.model.SimItem;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    /**
     * Static, so it outlives this activity; each onCreate replaces it with a new list.
     */
    public static ArrayList<SimItem> items;
    public ImageView backButton;
    /**
     * Read by position in DetailDataActivity; entries are matched only by their order, so
     * reordering them changes which link each operator opens.
     */
    public static String[] storeUrls = {"https://play.google.com/store/apps/details?id=com.myairtelapp",
            "https://play.google.com/store/apps/details?id=com.aircel.pocketassist&hl=en_IN",
            "https://play.google.com/store/apps/details?id=com.ideacellular.myidea",
            "https://play.google.com/store/apps/details?id=com.mventus.selfcare.activity",
            "https://play.google.com/store/apps/details?id=com.telenor.pakistan.mytelenor",
            "https://play.google.com/store/apps/details?id=com.selfcare.tatadocomo",
            "https://play.google.com/store/apps/details?id=com.jio.myjio&hl=en",
            "https://play.google.com/store/apps/details?id=com.mobikwik.bsnlwallet",
            "https://play.google.com/store/apps/details?id=com.rts.ic.ym"};

    public static String[] helpTitles = {"How To Recharge", "Main Balance Enquiry", "Message Balance Enquiry", "Net Balance Enquiry", "How to Know your number", "Customer care number"};
    /**
     * Parallel to operatorNames: the loop in onCreate reads operatorIcons[i] for each index of
     * operatorNames, so the two arrays must stay the same length.
     */
    public static int[] operatorIcons = {R.drawable.airtel128, R.drawable.aircel128, R.drawable.idea128, R.drawable.vodafone128, R.drawable.uninor128, R.drawable.docomo128, R.drawable.jio128, R.drawable.banl128};
    public static String[] operatorNames = {"Airtel", "Aircel", "Idea", "Vodafone", "Telenor/Uninor", "Tata Docomo", "Jio", "Bsnl"};

    /**
     * One code array per operator, in the order of operatorNames. Each holds six entries, one per
     * helpTitles entry.
     */
    public String[] airtelCodes = {"*120*(16 digits code)#", "*123#", "*555#", "*123*10#/*123*11#", "*121*9#", "121"};
    public String[] aircelCodes = {"*124*(16 digits code)#", "*125#", "*111*5#and*111*12#", "*123*1#", "*1#", "121 or 198"};
    public String[] ideaCodes = {"*124*(16 digits code)#", "*111#", "*167*3#", "*125#", "*1#", "12345"};
    public String[] vodafoneCodes = {"*140*(16 digits code)#", "*145# or *146#", "*142#", "*111*6# or *111*6*2#", "*777*0#", "121 or 9885098850"};
    public String[] uninorCodes = {"*222*3*(16 digits code)#", "*222*2#", "*222*2#", "*123#", "*1#", "121 or 9059090590"};
    public String[] docomoCodes = {"*135*2*(16 digits code)#", "*111#", "*111*1#", "*123*1#", "*580#", "121"};
    public String[] jioCodes = {"*123*(16 digits code)#", "*123#", "*112# then press 3", "*112# then press 2", "*1#", "1503"};
    public String[] bsnlCodes = {"*368*(16 digits code)#", "*367#", "*555#", "*367*3#", "*1#", "*333"};

    public LinearLayout nativeBannerLayout;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public TemplateView admobTemplate;


    /**
     * Follows the same flow as the detail screen's banner, with fbHomeBannerId from the first
     * adConfigs entry; onAdLoaded passes the ad on to showNativeBanner.
     */
    public void loadFacebookBanner() {
        nativeBannerAd = new NativeBannerAd(this, SalaryLoan_Main_Application.adConfigs.get(0).fbHomeBannerId);

        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Native ad is loaded and ready to be displayed
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                // Inflate Native Banner Ad into Container
                showNativeBanner(nativeBannerAd);

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
            }
        });

        // Request an ad
        nativeBannerAd.loadAd();


    }

    /**
     * Initializes the Mobile Ads SDK, then requests one unified native ad and shows it in the
     * template with default styles. No failure listener is set, so a failed load leaves the
     * template as it is.
     */
    public void loadAdmobNative() {
        MobileAds.initialize(this,
                AdIds.admobAppId);

        AdLoader adLoader = new AdLoader.Builder(this, AdIds.admobNativeId)
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        admobTemplate.setVisibility(View.VISIBLE);
                        NativeTemplateStyle styles = new
                                NativeTemplateStyle();
                        TemplateView template = findViewById(R.id.admobnativetemplate);
                        template.setStyles(styles);
                        template.setNativeAd(unifiedNativeAd);
                    }


                }).build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        recyclerView = findViewById(R.id.my_recycler_view);
        backButton = findViewById(R.id.back);
        admobTemplate = findViewById(R.id.admobnativetemplate);
        // All ad setup is skipped when adConfigs is null or empty. SpareAdSlot.ad is a static
        // field, so it then keeps whatever it held before.
        if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size() > 0) {
            // Each onCreate replaces SpareAdSlot.ad with a new interstitial bound to this activity
            // and starts loading it; this file only creates and loads it.
            SpareAdSlot.ad = new InterstitialAd(this);
            SpareAdSlot.ad.setAdUnitId(SalaryLoan_Main_Application.adConfigs.get(0).admobInterstitialId);
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                    .build();
            SpareAdSlot.ad.loadAd(adRequest);

            // Only "admob" or "fb" loads a native ad; any other value leaves both ad areas empty.
            if (SalaryLoan_Main_Application.adConfigs.get(0).nativeAdType.equals("admob")) {
                loadAdmobNative();
            } else if (SalaryLoan_Main_Application.adConfigs.get(0).nativeAdType.equals("fb")) {
                loadFacebookBanner();
            }
        }

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });

        // Runs for i from 0 to 7 (operatorNames.length is 8). Item i gets operator i's name, icon
        // and code array.
        items = new ArrayList<>();
        int i = 0;
        while (true) {
            if (i < operatorNames.length) {

                SimItem item = new SimItem();
                item.name = operatorNames[i];
                item.icon = operatorIcons[i];
                SimItem details = new SimItem();

                // Each operator index picks its own code array, in the order given by
                // operatorNames. For example, i = 3 gives the fourth name, the fourth icon and
                // vodafoneCodes.
                if (i == 0) {
                    details.codes = airtelCodes;
                } else if (i == 1) {
                    details.codes = aircelCodes;
                } else if (i == 2) {
                    details.codes = ideaCodes;
                } else if (i == 3) {
                    details.codes = vodafoneCodes;
                } else if (i == 4) {
                    details.codes = uninorCodes;
                } else if (i == 5) {
                    details.codes = docomoCodes;
                } else if (i == 6) {
                    details.codes = jioCodes;
                } else if (i == 7) {
                    details.codes = bsnlCodes;
                } else if (i == 8) {
                    details.codes = bsnlCodes;
                }
                item.details = details;
                items.add(item);
                // The layout manager and adapter are rebuilt on every pass, so after pass i the
                // adapter holds i + 1 items, and after the last pass (i = 7) it holds all 8.
                recyclerView = findViewById(R.id.my_recycler_view);
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(new SimAdapter(this, items));
                i++;
            } else {
                // The loop has no other exit, so this return is what ends onCreate once all
                // operators have been added.
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    /**
     * Builds the same banner as the detail screen. It unregisters the earlier binding, inflates
     * the layout into the container and fills the AdChoices slot and text views. It then registers
     * the title and call-to-action button as the clickable views. Each call adds one more inflated
     * layout to the container.
     */
    public final void showNativeBanner(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflate the Ad view.
        nativeBannerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerLayout);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = nativeBannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer);
        // Empties the slot so that only this AdOptionsView sits at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        TextView nativeAdTitle = nativeBannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = nativeBannerLayout.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE keeps the button's space when the ad has no call to action; the text is still
        // set from getAdCallToAction() on the line above.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeBannerAd.registerViewForInteraction(
                nativeBannerLayout,
                nativeAdIconView,
                clickableViews);
    }
}
