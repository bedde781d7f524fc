/*
 * Load-success handler for the Home tab's post-saved AdMob interstitial, passed to
 * AdHelper.loadInterstitial by HomeFragment.initRemoteConfig.
 */
package app.download;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.adhelper.AdHelper;
import app.callbacks.NoOpAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the Home tab's loaded post-saved interstitial and wires its callbacks.
 */
public final class InterstitialLoadedAction extends Lambda<Unit> implements Function1<InterstitialAd, Unit> {
    public final HomeFragment fragment;

    public InterstitialLoadedAction(HomeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(InterstitialAd ad) {
        // Stored before the callbacks are wired, so HomeFragment.showInterstitialAd can hand it to
        // AdHelper.showInterstitial.
        fragment.interstitialAd = ad;
        // Following AdHelper.setAdCallbacks order: RefreshLayoutAction on dismiss,
        // ClearOwnerFieldAction when showing fails, nothing when shown; both actions get this and
        // reach the fragment through its field.
        AdHelper.setAdCallbacks(ad, new RefreshLayoutAction(this), new ClearOwnerFieldAction(this), NoOpAction.INSTANCE);
        return Unit.INSTANCE;
    }
}
