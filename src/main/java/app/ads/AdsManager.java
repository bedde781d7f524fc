/*
 * Static helpers around the Unity Ads SDK. showInterstitial shows a placement on a background
 * thread unless the stored "adsRemoved" preference is true. setAdListener registers a listener
 * that hands finish and error events to caller functions and reports finishes through finishEvent.
 * loadBanner adds a 320x50 banner to a given layout and then loads it. Every method swallows its
 * exceptions, so a failure never reaches the caller. Register the listener before showing, because
 * showInterstitial reports no outcome itself.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.prefs.PrefsHolder;
import androidx.lifecycle.MutableLiveData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;



public final class AdsManager {
    public static final AdsManager instance = null;

    /**
     * The listener posts the string "finish" here each time an ad finishes. postValue can be
     * called from any thread, and observers see only the latest value.
     */
    public static MutableLiveData<String> finishEvent = new MutableLiveData<>();
    /**
     * Starts at false. showInterstitial reads the stored preference of the same name rather than
     * this LiveData, so setting this value does not gate interstitials.
     */
    public static MutableLiveData<Boolean> adsRemoved = new MutableLiveData<>(false);

    /**
     * context must be an Activity: any other context makes the cast inside the task throw, the
     * exception is caught, and nothing is shown. adUnitId must name a placement the SDK reports
     * ready at the moment the task runs; otherwise the call does nothing.
     */
    public static final void showInterstitial(final Context context, final String adUnitId) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        // A new single-thread executor is made on every call, so the preference read and the show
        // run off the caller's thread; it is shut down once its one task has run.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                boolean adsRemoved = false;
                // A failed read of the flag still lets the ad be shown.
                try {
                    SharedPreferences preferences = PrefsHolder.sharedPreferences;
                    if (preferences != null) {
                        adsRemoved = preferences.getBoolean("adsRemoved", false);
                    } else {
                        // The thrown exception is taken by the catch below, which leaves
                        // adsRemoved at false.
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        return;
                    }
                } catch (Exception e) {
                }
                try {
                    if (!adsRemoved && UnityAds.isReady(adUnitId)) {
                        UnityAds.show((Activity) context, adUnitId);
                        Log.d("isShowInterstitial", "displayInterstitialAd: " + Unit.INSTANCE);
                    }
                } catch (Exception e) {
                }
            }
        });
        // shutdown lets the already queued task run to completion and only refuses new tasks, so
        // it does not cut the show short.
        executor.shutdown();
    }

    /**
     * Set by the listener's ready callback. It stays null until the matching placement reports
     * ready.
     */
    public static String readyPlacement;

    /**
     * The listener removes itself after the first finish or error, so call this again before each
     * show.
     */
    public static final void setAdListener(final Function0<Unit> onFinish, final Function0<Unit> onFailed) {
        Intrinsics.checkNotNullParameter(onFinish, "onFinish");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        try {
            UnityAds.addListener(new IUnityAdsListener() {
                @Override
                public void onUnityAdsReady(String s) {
                    Log.d("AdsImplementation", "onUnityAdsReady: " + s);
                    // The hash check and the equals must both pass, so only the exact id
                    // "Interstitial_Android" is recorded. Other ready placements leave
                    // readyPlacement unchanged.
                    if (s != null && s.hashCode() == -1246944164 && s.equals("Interstitial_Android")) {
                        readyPlacement = s;
                    }
                }

                @Override
                public void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState) {
                    // finishState is not examined, so onFinish runs for every finish state. It
                    // runs before the listener removes itself and before finishEvent is posted.
                    onFinish.invoke();
                    UnityAds.removeListener(this);
                    AdsManager.finishEvent.postValue("finish");
                    Log.d("AdsImplementation", "onUnityAdsFinish: " + placementId);
                }

                @Override
                public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                    // An error calls onFailed and removes the listener, but it posts nothing to
                    // finishEvent.
                    onFailed.invoke();
                    UnityAds.removeListener(this);
                    Log.d("AdsImplementation", "onUnityAdsError: " + unityAdsError);
                }

                @Override
                public void onUnityAdsStart(String s) {
                    Log.d("AdsImplementation", "onUnityAdsStart: " + s);
                }
            });
        } catch (Exception e) {
        }
    }

    public static final void loadBanner(Context context, LinearLayout bannerView, final Function0<Unit> onFailed) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(bannerView, "bannerView");
        Intrinsics.checkNotNullParameter(onFailed, "onFailed");
        try {
            // The banner is 320 by 50. A non-Activity context makes this cast throw; the catch
            // swallows the exception, so onFailed is not called in that case.
            BannerView adView = new BannerView((Activity) context, "Banner_Android", new UnityBannerSize(320 , 50 ));
            adView.setListener(new BannerView.IListener() {
                @Override
                public void onBannerFailedToLoad(BannerView banner, BannerErrorInfo errorInfo) {
                    Log.d("AdsImplementation", "onBannerFailedToLoad: " + banner);
                    // On a failed load the BannerView stays added to bannerView.
                    onFailed.invoke();
                }

                @Override
                public void onBannerLoaded(BannerView banners) {
                    Log.d("AdsImplementation", "onBannerLoaded: " + banners);
                }

                @Override
                public void onBannerClick(BannerView banners) {
                }

                @Override
                public void onBannerLeftApplication(BannerView bannerView) {
                }
            });
            // Each call adds one more BannerView, so calling this again without clearing the
            // layout stacks banners in it.
            bannerView.addView(adView);
            adView.load();
        } catch (Exception e) {
        }
    }

}
