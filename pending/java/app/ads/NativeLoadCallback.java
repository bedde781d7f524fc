package app.ads;

import android.util.Log;

import b.g.b.c.a.m;

/**
 * Only success reaches onLoaded. A load error is just logged, and nothing else runs.
 */
public final class NativeLoadCallback extends b.g.b.c.a.c {
    public final w.p.b.a onLoaded;

    public NativeLoadCallback(w.p.b.a onLoaded, String pid) {
        this.onLoaded = onLoaded;
    }

    @Override
    public void c(m adError) {
        w.p.c.h.e(adError, "adError");
        Log.d("loadNativeAd", "loadNativeAdd: " + adError);
    }

    @Override
    public void f() {
        this.onLoaded.a();
        Log.d("loadNativeAd", "loadNativeAdd");
    }
}
