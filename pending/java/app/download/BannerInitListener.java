package app.download;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import app.ads.AdsManager;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class BannerInitListener implements IUnityAdsInitializationListener {
    public final MostVisitedFragment fragment;
    public final w.p.b.a onFailure;

    public BannerInitListener(MostVisitedFragment mostVisitedFragment, w.p.b.a onFailure) {
        this.fragment = mostVisitedFragment;
        this.onFailure = onFailure;
    }

    @Override
    public void onInitializationComplete() {
        // An exception while reaching the fragment's context or binding, such as requireContext on
        // a detached fragment, is swallowed. No banner loads and onFailure is not called.
        try {
            AdsManager adsManager = AdsManager.instance;
            Context requireContext = this.fragment.requireContext();
            w.p.c.h.d(requireContext, "requireContext()");
            LinearLayout linearLayout = this.fragment.getBinding().bannerAdView;
            w.p.c.h.d(linearLayout, "binding.bannerAdView");
            // Called when the banner fails to load
            final class BannerFailureAction extends w.p.c.i implements w.p.b.a<w.k> {
                BannerFailureAction() {
                    super(0);
                }

                @Override
                public Object a() {
                    Log.d("loadBanner", "onFailed: DashboardFragment");
                    // Forwards a banner load failure to the handler passed at construction.
                    BannerInitListener.this.onFailure.a();
                    return w.k.a;
                }
            }
            AdsManager.loadBanner(requireContext, linearLayout, new BannerFailureAction());
        } catch (Exception e) {
        }
    }

    /**
     * Nothing beyond the two calls below happens here; onFailure is not invoked when
     * initialization fails.
     */
    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String message) {
        w.p.c.h.e(unityAdsInitializationError, "error");
        w.p.c.h.e(message, "message");
    }
}
