/*
 * Maps each ad placement to an AdMob unit id and wraps the interstitial life cycle around it. A
 * caller runs loadInterstitial, gets the loaded ad in onLoaded, passes it to setAdCallbacks, and
 * later hands that ad, or null when none loaded, to showInterstitial.
 */
package app.adhelper;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads.AdPlacement;
import app.ads.InterstitialCallback;
import app.ads.InterstitialLoadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * AdMob interstitials: load one for a placement, wire its full-screen callbacks, show it.
 */
public final class AdHelper {
    // The app's own AdMob unit ids are not in the source; Google's published test units stand in.
    private static final String INTERSTITIAL_UNIT = "ca-app-pub-3940256099942544/1033173712";
    private static final String NATIVE_UNIT = "ca-app-pub-3940256099942544/2247696110";

    /**
     * The four native placements share NATIVE_UNIT; every other placement, including any placement
     * added later, falls to the default, so INTER_AT_WHEN_POST_SAVED_AM resolves to
     * INTERSTITIAL_UNIT.
     */
    public static String unitId(AdPlacement placement) {
        switch (placement) {
            case SPLASH_NATIVE_AM:
            case EXIT_NATIVE_AM:
            case NATIVE_AT_HOME_TAB_AM:
            case NATIVE_AT_DOWNLOAD_TAB_AM:
                return NATIVE_UNIT;
            default:
                return INTERSTITIAL_UNIT;
        }
    }

    public static void loadInterstitial(Activity activity, AdPlacement placement, Function1<? super InterstitialAd, Unit> onLoaded, Function0<Unit> onFailed) {
        String unitId = unitId(placement);
        // Each call builds a fresh request, and the resolved unit id also goes to
        // InterstitialLoadCallback along with both outcome callbacks.
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialLoadCallback(unitId, onFailed, onLoaded));
    }

    public static void setAdCallbacks(InterstitialAd ad, Function0<Unit> onDismissed, Function1<? super AdError, Unit> onFailedToShow, Function0<Unit> onShown) {
        // An ad holds one full-screen callback, so calling this again on the same ad replaces the
        // earlier set.
        ad.setFullScreenContentCallback(new InterstitialCallback(null, onDismissed, onFailedToShow, onShown));
    }

    /**
     * Shows the ad when there is one; otherwise onNoAd runs.
     */
    public static void showInterstitial(Activity activity, InterstitialAd ad, Function0<Unit> onNoAd) {
        if (ad != null) {
            ad.show(activity);
        } else {
            onNoAd.invoke();
        }
    }
}
