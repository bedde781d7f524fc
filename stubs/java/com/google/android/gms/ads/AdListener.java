// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// callbacks for an AdLoader's load result.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {}

    public void onAdFailedToLoad(LoadAdError adError) {}
}
