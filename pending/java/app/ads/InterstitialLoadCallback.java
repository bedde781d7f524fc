package app.ads;

import android.util.Log;

import b.g.b.c.a.m;

import w.p.b.l;

/**
 * Routes a load result to onLoadFailed or onLoaded. pid is not kept.
 */
public final class InterstitialLoadCallback extends b.g.b.c.a.a0.b_2 {
    public final w.p.b.a onLoadFailed;
    public final l onLoaded;

    public InterstitialLoadCallback(String pid, w.p.b.a onLoadFailed, l onLoaded) {
        this.onLoadFailed = onLoadFailed;
        this.onLoaded = onLoaded;
    }

    @Override
    public void a(m adError) {
        w.p.c.h.e(adError, "adError");
        Log.d("loadInterstitialAd", "onAdFailedToLoad: " + adError.b_4);
        this.onLoadFailed.a();
    }

    @Override
    public void b(Object loaded) {
        // The result arrives as Object; any other runtime type makes this cast throw
        // ClassCastException.
        b.g.b.c.a.a0.a interstitialAd = (b.g.b.c.a.a0.a) loaded;
        w.p.c.h.e(interstitialAd, "interstitialAd");
        Log.d("loadInterstitialAd", "Ad was loaded.");
        this.onLoaded.e(interstitialAd);
    }
}
