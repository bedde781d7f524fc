/*
 * Holds its SplashActivity directly and returns Unit; after it runs, readers of interstitialAd see
 * null until another ad is assigned, as SplashAdLoadedCallback does when an ad loads.
 */
package app.callbacks;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument counterpart of SplashAdShowFailedCallback; both null the same interstitialAd field of
 * SplashActivity.
 */
public final class ClearSplashAdCallback extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    public ClearSplashAdCallback(SplashActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.interstitialAd = null;
        return Unit.INSTANCE;
    }
}
