package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Nulls PostActivity.interstitialAd through owner; the b.g.b.c.a.a argument is ignored.
 */
public final class ClearPostAdCallback extends Lambda implements Function1<b.g.b.c.a.a, Unit> {
    public final PostAdLoadedCallback owner;

    public ClearPostAdCallback(PostAdLoadedCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(b.g.b.c.a.a error) {
        owner.activity.interstitialAd = null;
        return Unit.INSTANCE;
    }
}
