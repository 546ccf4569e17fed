package ads;

/**
 * Ad and link settings from the remote config. SplashListener fills them once the realtime
 * database answers; until then the ad id is null and both links are empty.
 */
public class AdConfig {
    public static String appOpenAdId = null;
    public static String privacyUrl = "";
    public static String moreAppsUrl = "";
}
