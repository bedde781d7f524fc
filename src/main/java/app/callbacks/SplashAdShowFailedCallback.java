/*
 * Failed-to-show handler for the splash interstitial, reaching the activity through owner just as
 * the dismiss handler does.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.AdError;

/**
 * Nulls the splash activity's interstitialAd through owner; the AdError argument is ignored.
 */
public final class SplashAdShowFailedCallback extends Lambda<Unit> implements Function1<AdError, Unit> {
    public final SplashAdLoadedCallback owner;

    public SplashAdShowFailedCallback(SplashAdLoadedCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(AdError error) {
        // Leaves interstitialAd null, the same state the activity is in when no ad loaded at all.
        owner.activity.interstitialAd = null;
        return Unit.INSTANCE;
    }
}
