/*
 * Holds one config entry as plain public string fields with no methods of its own. Whatever code
 * fills an entry writes these fields directly, and any field it leaves unset stays null. Readers
 * get each setting straight from the field, so a missing key shows up as null and not as a default
 * value.
 */
package app.ads.config;

/**
 * One entry of the ad server's config, as the splash screen fills it.
 */
public class AdConfig {
    public String admobInterstitialId;
    public String admobAppId;
    public String checkAdBanner;
    public String nativeAdType;
    public String checkAdSplash;
    public String checkAdGetStarted;
    public String checkAdTapToStart;
    public String adType;
    public String clickNetwork;
    public String interstitialType;
    public String fbInter1;
    public String placementId;
    public String fbInterstitialId;
    public String fbInter4;
    public String fbInter5;
    public String fbInter6;
    public String fbHomeBannerId;
    public String fbDetailBannerId;
    public String nativeBanner3;
    public String nativeBanner4;
    public String nativeBanner5;
    public String fbNativeId;
}
