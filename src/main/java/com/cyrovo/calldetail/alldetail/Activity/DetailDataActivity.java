/*
 * Shows the detail page for one operator and sends the user to that operator's store link, often
 * with an interstitial ad shown first. The page is chosen by the "position" extra, which indexes
 * HomeActivity's static operatorNames and storeUrls. onCreate fills the title and three step texts
 * and sets two fixed descriptions. When adConfigs has an entry, it also sets a close listener on
 * AdmobLoader's static interstitial, loads a Facebook interstitial and loads one native ad of the
 * configured type. The link button copies position into linkIndex before it either shows an
 * interstitial or opens the link at once. Both interstitial close callbacks read linkIndex, so it
 * must be set before any show.
 */
package com.cyrovo.calldetail.alldetail.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyrovo.calldetail.alldetail.R;
import com.cyrovo.calldetail.alldetail.T2SMain_Activity.SalaryLoan_Main_Application;
import app.ads.config.AdIds;
import app.ads.holder.AdmobLoader;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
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

@SuppressLint("WrongConstant")
public class DetailDataActivity extends AppCompatActivity {

    /**
     * Taken from the "position" extra in onCreate and used as an index into
     * HomeActivity.operatorNames and storeUrls. If the launching intent carries no extras,
     * getExtras() returns null and onCreate fails with a NullPointerException.
     */
    public int position;
    public String hindiDetail, englishDetail,stepOneText,stepTwoText,stepThreeText;
    public TextView detailView,englishDetailView,stepOneView,stepTwoView,stepThreeView,titleView;
    public ImageView adImageLeft, adImageRight;


    public Button linkButton;
    public NativeBannerAd nativeBannerAd;
    public NativeAdLayout nativeAdContainer;
    public LinearLayout nativeBannerLayout;
    public TemplateView admobTemplate;
    public InterstitialAd interstitialAd;
    /**
     * The index of the URL to open when an interstitial closes. The close callbacks run later and
     * read only this field, so the link button sets it to position before any ad is shown.
     */
    public int linkIndex;

    /**
     * Opens HomeActivity.storeUrls[position] with an ACTION_VIEW intent and no ad. onCreate
     * attaches it to the step one text, so that tap skips the interstitial path that linkButton
     * takes.
     */
    public class OpenLinkListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            String url = HomeActivity.storeUrls[position];
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * Initializes the Mobile Ads SDK with the app id from AdIds, then requests one unified native
     * ad. When the ad loads, the template view is made visible and bound to it with default
     * styles. No failure listener is set, so a failed load leaves the template with the visibility
     * the layout gives it.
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


    /**
     * Creates a Facebook interstitial with the id from the first adConfigs entry and starts
     * loading it. The link button shows it only when interstitialType is "fb" and isAdLoaded() is
     * true. An exception from setting the listener or loading is caught with no action.
     */
    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(this, SalaryLoan_Main_Application.adConfigs.get(0).fbInterstitialId);
        try {
            InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial ad displayed callback
                }

                // Runs after the user closes the interstitial the link button showed. It opens the
                // URL at linkIndex, then calls loadAd on the same object so that a later tap can
                // show an ad again.
                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Interstitial dismissed callback
                    String url = HomeActivity.storeUrls[linkIndex];
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback

                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed

                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            };

            interstitialAd.setAdListener(interstitialAdListener);
            // load the ad
            interstitialAd.loadAd();
        } catch (Exception e) {
        }


    }

    /**
     * Requests a Facebook native banner with the detail-page id from the first adConfigs entry.
     * Rendering happens later, in onAdLoaded, through showNativeBanner.
     */
    public void loadFacebookBanner() {
        nativeBannerAd = new NativeBannerAd(this, SalaryLoan_Main_Application.adConfigs.get(0).fbDetailBannerId);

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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_data);
        position = getIntent().getExtras().getInt("position");
        hindiDetail = "आप कैसे किसी भी नंबर की कॉल हिस्ट्री देख सकते हैं, सिर्फ एक एप्लीकेशन के द्वारा और जान सकते हैं, कि उस नंबर से कहां-कहां कॉल की गई है, और उसकी क्या टाइमिंग है,  और कितनी देर बात की गई है, यह एप्लीकेशन आपके लिए बहुत ज्यादा उपयोगी हो सकती हैं, अगर आप अपने घर में किसी की कॉल डिटेल देखना चाहते हैं, या फिर अपनी गर्लफ्रेंड की कॉल डिटेल देखना चाहते हैं, तो अभी इस एप्लीकेशन को डाउनलोड कर लीजिए.";
        englishDetail = "how you can see the call history of any number, just by one application, you can learn more about where the call has been made from that number, and what timing is it, and how much It has been talked late, this application can be very useful to you, if you want to see someone's call details in your home, or if you want to see your girlfriend's call details, now this Download the application.";
        // Steps one and three put operatorNames[position] into their text; for example, position 2
        // gives operatorNames[2] in both. Step two holds no operator name.
        stepOneText = "Step1: Go to this " + HomeActivity.operatorNames[position] + " official Websites. \n ";
        stepTwoText = "Step2: Open this </a> Official Websites.then do register if not register. ";
        stepThreeText = "Step3: Login your " +HomeActivity.operatorNames[position] + " account then go to call history  option.then click and get it call details.";

        titleView =  findViewById(R.id.txtTitle);
        titleView.setText(HomeActivity.operatorNames[position]+" Number Call Details");
        detailView =  findViewById(R.id.txtDetail);
        englishDetailView = findViewById(R.id.txtDetail1);
        stepOneView = findViewById(R.id.txtStep1Value);
        stepTwoView = findViewById(R.id.txtStep2Value);
        stepThreeView = findViewById(R.id.txtStep3Value);
        // The step texts go through Html.fromHtml, so any tags are parsed and not shown as text,
        // and the "\n" in step one is treated as whitespace.
        stepOneView.setText(Html.fromHtml(stepOneText));
        // Makes any link spans in step one respond to taps. The click listener set below also
        // opens the store URL for position.
        stepOneView.setMovementMethod(LinkMovementMethod.getInstance());
        stepTwoView.setText(Html.fromHtml(stepTwoText));
        stepThreeView.setText(Html.fromHtml(stepThreeText));
        detailView.setText(hindiDetail);
        englishDetailView.setText(englishDetail);
        adImageLeft =  findViewById(R.id.img2);
        adImageRight =  findViewById(R.id.img3);
        linkButton =  findViewById(R.id.bt_link);
        stepOneView.setOnClickListener(new OpenLinkListener());
        adImageLeft.setImageResource(R.drawable.aaaaa);
        adImageRight.setImageResource(R.drawable.bbbbb);
        admobTemplate = findViewById(R.id.admobnativetemplate);


        // This check guards every get(0) that follows. With adConfigs null or empty, no ad is
        // created and the link button always opens the URL directly.
        if (SalaryLoan_Main_Application.adConfigs != null && SalaryLoan_Main_Application.adConfigs.size()>0)
        {
            // Sets the listener on AdmobLoader's static interstitial to one bound to this
            // activity. Closing that ad then opens this page's linkIndex URL and requests a new
            // ad. The listener is set whatever interstitialType holds.
            AdmobLoader.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    String url = HomeActivity.storeUrls[linkIndex];
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                    // Load the next interstitial.
                    AdRequest adRequest = new AdRequest.Builder()
                            .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                            .build();
                    AdmobLoader.interstitialAd.loadAd(adRequest);
                }

                @Override
                public void onAdLoaded() {
                }
            });
            // The Facebook interstitial is loaded even when interstitialType is "admob" or "off";
            // only the button decides which ad is shown.
            loadInterstitial();
            // nativeAdType selects at most one native ad: "admob" fills the template view, "fb"
            // fills the banner container, and any other value loads neither. equals is called on
            // the field, so it must not be null.
            if (SalaryLoan_Main_Application.adConfigs.get(0).nativeAdType.equals("admob"))
            {
                loadAdmobNative();
            }
            else if (SalaryLoan_Main_Application.adConfigs.get(0).nativeAdType.equals("fb"))
            {
                loadFacebookBanner();
            }
        }

        linkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Set before any show, because both close callbacks read linkIndex and not
                // position.
                linkIndex = position;
                if (SalaryLoan_Main_Application.adConfigs !=null &&
                        SalaryLoan_Main_Application.adConfigs.size() >0)
                {
                    // With "admob" or "fb", the matching interstitial is shown if it has loaded,
                    // and otherwise the URL opens here and now. With "off" or any other value, the
                    // URL opens directly. After a show, the URL is opened later by that ad's close
                    // callback and not here.
                    if (SalaryLoan_Main_Application.adConfigs.get(0).interstitialType.equals("admob"))
                    {
                        if (AdmobLoader.interstitialAd.isLoaded())
                        {
                            AdmobLoader.interstitialAd.show();
                        }else {
                            String url = HomeActivity.storeUrls[linkIndex];
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }

                    }else if (SalaryLoan_Main_Application.adConfigs.get(0).interstitialType.equals("fb"))
                    {
                        // isAdLoaded() stays false until the load started in loadInterstitial or
                        // onInterstitialDismissed has finished, so an early tap takes the direct
                        // path.
                        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                            interstitialAd.show();
                        }else {
                            String url = HomeActivity.storeUrls[linkIndex];
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        }


                    }else if (SalaryLoan_Main_Application.adConfigs.get(0).interstitialType.equals("off"))
                    {
                        String url = HomeActivity.storeUrls[linkIndex];
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }else {
                        String url = HomeActivity.storeUrls[linkIndex];
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }

                } else {
                    // Without an ad config, every tap opens the URL with no ad.
                    String url = HomeActivity.storeUrls[linkIndex];
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    startActivity(intent);

                }


            }
        });
    }

    /**
     * Only the two Facebook ad objects are destroyed here. Each of them may be null if adConfigs
     * was empty or nativeAdType was not "fb".
     */
    @Override
    public void onDestroy() {
        // The ads hold this activity, so they are released with it.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        if (nativeBannerAd != null) {
            nativeBannerAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Renders a loaded Facebook native banner. It unregisters any earlier view binding, inflates
     * the banner layout and adds it to the container. It then puts the AdChoices view into its
     * slot and fills the advertiser name, social context, sponsored label and call-to-action text.
     * The container keeps any children added earlier, so each call adds one more layout.
     */
    public final void showNativeBanner(NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer =  findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(getApplicationContext());
        // Inflate the Ad view.
        nativeBannerLayout = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdContainer, false);
        nativeAdContainer.addView(nativeBannerLayout);

        // Create native UI using the ad metadata.
        RelativeLayout adChoicesContainer = nativeBannerLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(getApplicationContext(), nativeBannerAd, nativeAdContainer);
        // Clears the slot so that this AdOptionsView is its only child, at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Set the Text.
        TextView nativeAdTitle = nativeBannerLayout.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = nativeBannerLayout.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = nativeBannerLayout.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = nativeBannerLayout.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction =  nativeBannerLayout.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE and not GONE, so the button keeps its space in the row when the ad has no call
        // to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Ties impression and click tracking to the inflated layout, with only the title and
        // call-to-action button clickable. unregisterView at the start of the next call undoes
        // this binding.
        nativeBannerAd.registerViewForInteraction(
                nativeBannerLayout,
                nativeAdIconView,
                clickableViews);
    }
}
