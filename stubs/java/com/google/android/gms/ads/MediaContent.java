// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// a native ad's media; the test ad's media is a plain colour, so it carries nothing.
package com.google.android.gms.ads;

public interface MediaContent {}
