package app.ads;

/**
 * Enumerates eight ad placement keys, one for each spot in the app where an ad may appear.
 */
public enum AdPlacement {
    SPLASH_NATIVE_AM,
    EXIT_NATIVE_AM,
    NATIVE_AT_HOME_TAB_AM,
    NATIVE_AT_DOWNLOAD_TAB_AM,
    SPLASH_INTER_AM,
    INTER_AT_WHEN_POST_SAVED_AM,
    INTER_AT_WHEN_TAB_SWITCHED_AM,
    INTER_AT_WHEN_POST_BACK,
}
