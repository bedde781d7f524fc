// Stand-in for Google Mobile Ads (play-services-ads), which can't be had here:
// an ad request; the test ads need no targeting, so it holds nothing.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {}

    public static class Builder {
        public Builder() {}

        public AdRequest build() { return new AdRequest(this); }
    }
}
