package app.ads;

import android.util.Log;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;



/**
 * Receives the result of loading a Google Mobile Ads interstitial. On success it passes the loaded
 * InterstitialAd to onLoaded, which the caller keeps and later shows. On failure it logs the error
 * message and calls onLoadFailed with no arguments.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final Function0 onLoadFailed;
    public final Function1 onLoaded;

    public InterstitialLoadCallback(String pid, Function0 onLoadFailed, Function1 onLoaded) {
        this.onLoadFailed = onLoadFailed;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        // Throws before any logging or callback if the SDK passes null.
        Intrinsics.checkNotNullParameter(adError, "adError");
        Log.d("loadInterstitialAd", "onAdFailedToLoad: " + adError.getMessage());
        this.onLoadFailed.invoke();
    }

    @Override
    public void onAdLoaded(InterstitialAd interstitialAd) {
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");
        Log.d("loadInterstitialAd", "Ad was loaded.");
        // This is the only place the loaded ad reaches the caller. Without keeping it here, there
        // is nothing to show later.
        this.onLoaded.invoke(interstitialAd);
    }
}
