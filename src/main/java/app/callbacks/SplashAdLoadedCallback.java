/*
 * Runs when the splash interstitial loads: stores it on SplashActivity, then registers with
 * AdHelper a dismiss callback, a show-failure callback and the shared NoOpAction.
 */
package app.callbacks;

import app.adhelper.AdHelper;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class SplashAdLoadedCallback extends Lambda<Unit> implements Function1<InterstitialAd, Unit> {
    public final SplashActivity activity;

    public SplashAdLoadedCallback(SplashActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(InterstitialAd ad) {
        // SplashAdShowFailedCallback sets this field back to null, so readers must check for null.
        activity.interstitialAd = ad;
        // Both new callbacks are built from this object rather than from the activity, and all
        // three are attached to the ad just stored.
        AdHelper.setAdCallbacks(ad, new SplashAdDismissedCallback(this), new SplashAdShowFailedCallback(this), NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
