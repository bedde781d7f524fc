/*
 * Handles an AdError reported for an interstitial ad. It reaches through the
 * InterstitialLoadedAction it was built with to that action's fragment and clears the fragment's
 * interstitialAd field.
 */
package app.download;

import com.google.android.gms.ads.AdError;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearOwnerFieldAction extends Lambda<Unit> implements Function1<AdError, Unit> {
    public final InterstitialLoadedAction owner;

    public ClearOwnerFieldAction(InterstitialLoadedAction loadedAction) {
        super(1);
        this.owner = loadedAction;
    }

    @Override
    public Unit invoke(AdError error) {
        // Drops the fragment's interstitialAd reference; the error passed in is ignored.
        this.owner.fragment.interstitialAd = null;
        return Unit.INSTANCE;
    }
}
