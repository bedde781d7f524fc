// Stand-in for Unity Ads, which can't be had here: initialize() always succeeds and readies
// "Interstitial_Android"; show() puts up a full-screen "Test ad" dialog that a tap or back closes.
package com.unity3d.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class UnityAds {
    public enum FinishState { ERROR, SKIPPED, COMPLETED }

    public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

    public enum UnityAdsInitializationError { INTERNAL_ERROR, INVALID_ARGUMENT, AD_BLOCKER_DETECTED }

    // Iterating a CopyOnWriteArrayList walks a snapshot, so a listener may remove itself.
    private static final List<IUnityAdsListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile boolean initialized;

    private UnityAds() {}

    /**
     * The game id and test mode are ignored.
     */
    public static void initialize(Context context, String gameId, boolean testMode, IUnityAdsInitializationListener initializationListener) {
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (initializationListener != null) initializationListener.onInitializationComplete();
            for (IUnityAdsListener l : listeners) l.onUnityAdsReady("Interstitial_Android");
        });
    }

    /**
     * Any placement counts as ready once initialize() was called, where the real SDK reports
     * readiness per placement.
     */
    public static boolean isReady(String placementId) { return initialized; }

    // Callers may be on any thread, so the dialog is always put up on the main thread.
    public static void show(Activity activity, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView text = new TextView(activity);
            text.setText("Test ad");
            text.setTextColor(Color.WHITE);
            text.setTextSize(24);
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(text);
            dialog.setOnShowListener(d -> { for (IUnityAdsListener l : listeners) l.onUnityAdsStart(placementId); });
            dialog.setOnDismissListener(d -> { for (IUnityAdsListener l : listeners) l.onUnityAdsFinish(placementId, FinishState.COMPLETED); });
            dialog.show();
        });
    }

    public static void addListener(IUnityAdsListener listener) { listeners.add(listener); }

    public static void removeListener(IUnityAdsListener listener) { listeners.remove(listener); }
}
