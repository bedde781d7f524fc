/*
 * Connects Unity Ads initialization to the banner container of the downloads fragment. When
 * initialization completes, it passes the fragment's context and bannerAdView layout to
 * AdsManager.loadBanner, along with an inner callback that logs and then runs the supplied
 * onFailure.
 */
package app.media;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import app.ads.AdsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* Loads the banner once Unity Ads is initialized; runs the failure callback if the banner fails. */
public final class UnityAdsInitListener implements IUnityAdsInitializationListener {
    public final Function0 onFailure;
    public final DownloadsFragment fragment;

    /**
     * Reads onFailure from the enclosing listener at the moment it is invoked, after logging under
     * the loadBanner tag.
     */
    final class BannerFailedAction extends Lambda<Unit> implements Function0<Unit> {
        BannerFailedAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            Log.d("loadBanner", "onFailed: ShowDataFragment");
            onFailure.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * Initialization failure is ignored. onFailure runs only when the banner fails after a
     * successful initialization.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public UnityAdsInitListener(DownloadsFragment downloadsFragment, Function0 onFailure) {
        this.fragment = downloadsFragment;
        this.onFailure = onFailure;
    }

    @Override
    public void onInitializationComplete() {
        // requireContext throws when the fragment is not attached. That exception, and any other
        // thrown here, is swallowed, so in that case no banner loads and onFailure is not called.
        try {
            Context context = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            LinearLayout bannerAdView = this.fragment.getBinding().bannerAdView;
            Intrinsics.checkNotNullExpressionValue(bannerAdView, "binding.bannerAdView");
            AdsManager.loadBanner(context, bannerAdView, new BannerFailedAction());
        } catch (Exception ignored) {
        }
    }
}
