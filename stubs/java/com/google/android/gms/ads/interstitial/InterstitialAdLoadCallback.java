// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// result of InterstitialAd.load() (the real class extends AdLoadCallback<InterstitialAd>).
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {}

    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
