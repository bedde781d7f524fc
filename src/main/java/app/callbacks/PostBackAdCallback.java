/*
 * Requests a new PostActivity interstitial at placement INTER_AT_WHEN_POST_BACK, pairing a fresh
 * PostAdLoadedCallback with a ClearPostAd. Since that loaded callback registers a new
 * PostBackAdCallback, each loaded ad sets up the following request.
 */
package app.callbacks;

import app.adhelper.AdHelper;
import app.ads.AdPlacement;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostBackAdCallback extends Lambda<Unit> implements Function0<Unit> {
    public final PostAdLoadedCallback owner;

    public PostBackAdCallback(PostAdLoadedCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        PostActivity activity = owner.activity;
        // Load the next ad once the current one is dismissed
        AdHelper.loadInterstitial(activity, AdPlacement.INTER_AT_WHEN_POST_BACK, new PostAdLoadedCallback(activity), new ClearPostAd(activity));
        return Unit.INSTANCE;
    }
}
