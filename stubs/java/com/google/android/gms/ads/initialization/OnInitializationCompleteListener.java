// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// callback for MobileAds.initialize().
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
