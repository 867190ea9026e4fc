package app.ads.config;

/**
 * AdMob ids taken from the first entry of the app list.
 */
public class AdIds {
    public static String admobAppId;
    public static String admobNativeId;
}
