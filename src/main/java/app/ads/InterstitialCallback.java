package app.ads;

import android.util.Log;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


/**
 * Forwards the three full-screen events of a Google Mobile Ads interstitial to functions supplied
 * by the caller, logging each event under the tag "loadInterstitialAd". The object is meant to be
 * set as the ad's full-screen content callback before the ad is shown.
 */
public final class InterstitialCallback extends FullScreenContentCallback {
    public final Function0 onDismissed;
    public final Function1 onFailedToShow;
    public final Function0 onShown;

    /**
     * All three functions must be non-null, because each event invokes its function without a
     * check.
     */
    public InterstitialCallback(String pid, Function0 onDismissed, Function1 onFailedToShow, Function0 onShown) {
        this.onDismissed = onDismissed;
        this.onFailedToShow = onFailedToShow;
        this.onShown = onShown;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("loadInterstitialAd", "Ad was dismissed.");
        this.onDismissed.invoke();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("loadInterstitialAd", "Ad failed to show.");
        // The AdError is passed on as the single argument, so the caller can read why showing
        // failed.
        this.onFailedToShow.invoke(adError);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("loadInterstitialAd", "Ad showed fullscreen content.");
        this.onShown.invoke();
    }
}
