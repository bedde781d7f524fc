/*
 * Acts as the Unity Ads initialization listener for a HomeFragment. Once the SDK reports success,
 * it takes the fragment's context and its binding's bannerAdView container and asks AdsManager to
 * load a banner into that container. It also passes a failure action that logs and then runs the
 * onFailure callback supplied at construction. On initialization failure it only null-checks its
 * arguments and does nothing else.
 */
package app.download;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import app.ads.AdsManager;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BannerInitListener implements IUnityAdsInitializationListener {
    public final HomeFragment fragment;
    public final Function0 onFailure;

    public BannerInitListener(HomeFragment homeFragment, Function0 onFailure) {
        this.fragment = homeFragment;
        this.onFailure = onFailure;
    }

    @Override
    public void onInitializationComplete() {
        // An exception from any step below ends the method quietly, so no banner is requested and
        // onFailure is not run. For example, requireContext throws when the fragment is detached.
        try {
            AdsManager adsManager = AdsManager.instance;
            Context requireContext = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            LinearLayout linearLayout = this.fragment.getBinding().bannerAdView;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.bannerAdView");
            // Called when the banner fails to load
            final class BannerFailureAction extends Lambda<Unit> implements Function0<Unit> {
                BannerFailureAction() {
                    super(0);
                }

                @Override
                public Unit invoke() {
                    Log.d("loadBanner", "onFailed: DashboardFragment");
                    BannerInitListener.this.onFailure.invoke();
                    return Unit.INSTANCE;
                }
            }
            // onFailure is reached only if AdsManager.loadBanner invokes the BannerFailureAction
            // it receives here.
            AdsManager.loadBanner(requireContext, linearLayout, new BannerFailureAction());
        } catch (Exception e) {
        }
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        // Both arguments are only checked for null; no callback runs on this path, so a failed
        // initialization never reaches onFailure.
        Intrinsics.checkNotNullParameter(unityAdsInitializationError, "error");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
