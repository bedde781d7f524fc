/*
 * PostAdLoadedCallback creates this and passes it second to AdHelper.setAdCallbacks, so it reaches
 * the activity through that callback's activity field instead of holding one itself.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.AdError;

/**
 * Nulls PostActivity.interstitialAd through owner; the AdError argument is ignored.
 */
public final class ClearPostAdCallback extends Lambda<Unit> implements Function1<AdError, Unit> {
    public final PostAdLoadedCallback owner;

    public ClearPostAdCallback(PostAdLoadedCallback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(AdError error) {
        owner.activity.interstitialAd = null;
        return Unit.INSTANCE;
    }
}
