package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Nulls the splash activity's interstitialAd through owner; the b.g.b.c.a.a argument is ignored.
 */
public final class ClearLoginSessionCallback extends Lambda implements Function1<b.g.b.c.a.a, Unit> {
    public final SplashAdLoadedCallback owner;

    public ClearLoginSessionCallback(SplashAdLoadedCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(b.g.b.c.a.a error) {
        owner.activity.interstitialAd = null;
        return Unit.INSTANCE;
    }
}
