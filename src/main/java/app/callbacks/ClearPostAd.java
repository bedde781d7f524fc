/*
 * Kotlin zero-argument function that nulls interstitialAd on its PostActivity; PostBackAdCallback
 * passes a fresh one to AdHelper.loadInterstitial together with each new PostAdLoadedCallback.
 */
package app.callbacks;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearPostAd extends Lambda<Unit> implements Function0<Unit> {
    public final PostActivity activity;

    public ClearPostAd(PostActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        activity.interstitialAd = null;
        return Unit.INSTANCE;
    }
}
