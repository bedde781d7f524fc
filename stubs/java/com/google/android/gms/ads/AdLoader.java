// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// loadAd() always answers with a plain test native ad on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeAdListener = builder.nativeAdListener;
        adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        NativeAd ad = new TestNativeAd();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(ad);
            if (adListener != null) adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The context and ad unit id are ignored; the real loader uses the unit id to request ads,
         * which may fail via onAdFailedToLoad.
         */
        public Builder(Context context, String adUnitId) {}

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() { return new AdLoader(this); }
    }

    private static final class TestNativeAd extends NativeAd {
        private final Drawable iconDrawable = new ColorDrawable(Color.rgb(66, 133, 244));
        private final Image icon = new Image() {
            @Override
            public Drawable getDrawable() { return iconDrawable; }
        };
        private final MediaContent media = new MediaContent() {};

        @Override
        public String getHeadline() { return "Test Ad"; }

        @Override
        public String getBody() { return "This is a test native ad."; }

        @Override
        public String getCallToAction() { return "Open"; }

        @Override
        public Image getIcon() { return icon; }

        @Override
        public MediaContent getMediaContent() { return media; }

        @Override
        public void destroy() {}
    }
}
