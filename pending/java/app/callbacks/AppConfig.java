package app.callbacks;

import app.ads.AdNetwork;

import b.g.b.b.s0;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static state shared by the whole process; nothing here is synchronized.
 */
public final class AppConfig {
    public static boolean loaded;
    public static b.g.d.v.k remoteConfig;
    public static b.g.d.v.p_2 remoteConfigSettings;
    public static AdNetwork adManager;
    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    public static final Map<File, s0> mediaCache = new LinkedHashMap<>();
    public static boolean isFirstLaunch = true;
    public static String userAgent = "ua";

    public static final b.g.d.v.k getRemoteConfig() {
        b.g.d.v.k config = remoteConfig;
        if (config == null) {
            // Reading before remoteConfig is assigned throws UninitializedPropertyAccessException
            // naming mFireBaseRemoteConfig.
            Intrinsics.throwUninitializedPropertyAccessException("mFireBaseRemoteConfig");
        }
        return config;
    }
}
