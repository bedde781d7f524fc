/*
 * Holds process-wide mutable statics read across the app: remote config objects, an AdNetwork
 * value, launch flags, a user agent string, and a file-to-player map kept in insertion order, none
 * synchronized.
 */
package app.callbacks;

import app.ads.AdNetwork;


import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public final class AppConfig {
    public static boolean loaded;
    public static FirebaseRemoteConfig remoteConfig;
    public static FirebaseRemoteConfigSettings remoteConfigSettings;
    public static AdNetwork adNetwork;
    public static final Map<File, SimpleExoPlayer> mediaCache = new LinkedHashMap<>();
    public static boolean isFirstLaunch = true;
    public static String userAgent = "ua";

    public static final FirebaseRemoteConfig getRemoteConfig() {
        FirebaseRemoteConfig config = remoteConfig;
        if (config == null) {
            // The Kotlin helper always throws here, so null is never returned; remoteConfig must
            // be assigned before the first call.
            Intrinsics.throwUninitializedPropertyAccessException("mFireBaseRemoteConfig");
        }
        return config;
    }
}
