package app.download;

import android.widget.FrameLayout;

public final class RefreshLayoutAction extends w.p.c.i implements w.p.b.a<w.k> {
    public final AdLoaderHolder holder;

    public RefreshLayoutAction(AdLoaderHolder adLoaderHolder) {
        super(0);
        this.holder = adLoaderHolder;
    }

    @Override
    public Object a() {
        MostVisitedFragment fragment = this.holder.fragment;
        FrameLayout layout = MostVisitedFragment.frameLayout;
        // Shows the ad on the fragment held by the AdLoaderHolder given at construction.
        fragment.showAd();
        return w.k.a;
    }
}
