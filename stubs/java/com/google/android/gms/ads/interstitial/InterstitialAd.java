// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// load() always gives a test ad; show() puts up a full-screen "Test ad" dialog that a tap or back closes.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public abstract class InterstitialAd {
    /**
     * The context, ad unit id and request are ignored, and onAdFailedToLoad is never called; the
     * real SDK fetches the ad over the network and can fail.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest, InterstitialAdLoadCallback loadCallback) {
        InterstitialAd ad = new TestAd();
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdLoaded(ad));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);

    private static final class TestAd extends InterstitialAd {
        private FullScreenContentCallback callback;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) { this.callback = callback; }

        @Override
        public void show(Activity activity) {
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            TextView text = new TextView(activity);
            text.setText("Test ad");
            text.setTextColor(Color.WHITE);
            text.setTextSize(24);
            text.setGravity(Gravity.CENTER);
            text.setOnClickListener(v -> dialog.dismiss());
            dialog.setContentView(text);
            dialog.setOnShowListener(d -> { if (callback != null) callback.onAdShowedFullScreenContent(); });
            dialog.setOnDismissListener(d -> { if (callback != null) callback.onAdDismissedFullScreenContent(); });
            dialog.show();
        }
    }
}
