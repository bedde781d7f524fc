/*
 * Unity Ads initialization listener for PostActivity: on success it requests a banner into the
 * binding's bannerAdView, and if that banner fails the inner callback logs it and runs the
 * Function0 given at construction. Initialization failure does nothing, so neither the banner
 * request nor that callback runs.
 */
package app.callbacks;

import android.util.Log;
import android.widget.LinearLayout;

import app.ads.AdsManager;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    public final PostActivity activity;
    public final Function0 callback;

    public UnityAdsInitListener(PostActivity activity, Function0 callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onInitializationComplete() {
        PostActivity postActivity = activity;
        LinearLayout bannerAdView = postActivity.getBinding().bannerAdView;
        AdsManager.loadBanner(postActivity, bannerAdView, new BannerFailedCallback());
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        //IF UNITY ADS INITIALIZATION FAILED!!!
    }

    /**
     * Non-static so it can read the outer callback field; one instance is made per completed
     * initialization.
     */
    private final class BannerFailedCallback extends Lambda<Unit> implements Function0<Unit> {
        BannerFailedCallback() {
            super(0);
        }

        @Override
        public Unit invoke() {
            Log.d("loadBanner", "onFailed: PostActivity");
            // A null callback makes this throw NullPointerException after the log line.
            callback.invoke();
            return Unit.INSTANCE;
        }
    }
}
