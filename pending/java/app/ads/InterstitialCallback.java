package app.ads;

import android.util.Log;

import b.g.b.c.a.l;

/**
 * Forwards full-screen ad events to the three callbacks given at construction. pid is accepted but
 * not stored.
 */
public final class InterstitialCallback extends l {
    public final w.p.b.a onDismissed;
    public final w.p.b.l onFailedToShow;
    public final w.p.b.a onShown;

    public InterstitialCallback(String pid, w.p.b.a onDismissed, w.p.b.l onFailedToShow, w.p.b.a onShown) {
        this.onDismissed = onDismissed;
        this.onFailedToShow = onFailedToShow;
        this.onShown = onShown;
    }

    @Override
    public void a() {
        Log.d("loadInterstitialAd", "Ad was dismissed.");
        this.onDismissed.a();
    }

    @Override
    public void b(b.g.b.c.a.a adError) {
        Log.d("loadInterstitialAd", "Ad failed to show.");
        // The error object goes on unchanged to onFailedToShow.
        this.onFailedToShow.e(adError);
    }

    @Override
    public void d() {
        Log.d("loadInterstitialAd", "Ad showed fullscreen content.");
        this.onShown.a();
    }
}
