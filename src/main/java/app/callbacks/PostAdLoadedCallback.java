/*
 * Runs when PostActivity's interstitial loads: stores it on the activity, then registers with
 * AdHelper a callback that requests the next ad, an AdError callback that clears the field, and
 * the shared IgnorePostAdShown.
 */
package app.callbacks;

import app.adhelper.AdHelper;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class PostAdLoadedCallback extends Lambda<Unit> implements Function1<InterstitialAd, Unit> {
    public final PostActivity activity;

    public PostAdLoadedCallback(PostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(InterstitialAd ad) {
        activity.interstitialAd = ad;
        AdHelper.setAdCallbacks(ad, new PostBackAdCallback(this), new ClearPostAdCallback(this), IgnorePostAdShown.INSTANCE);
        return Unit.INSTANCE;
    }
}
