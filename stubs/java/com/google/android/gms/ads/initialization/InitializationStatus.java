// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// the status handed to OnInitializationCompleteListener; it carries nothing.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
