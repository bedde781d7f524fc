package app.ads;

/**
 * Enumerates six ad network options, some naming a single network and some a combined pair.
 */
public enum AdNetwork {
    UNITY,
    UNITY_ADMOB,
    ADMOB,
    FACEBOOK,
    ADMOB_FACEBOOK,
    FACEBOOK_ADMOB,
}
