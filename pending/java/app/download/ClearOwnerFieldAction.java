package app.download;

public final class ClearOwnerFieldAction extends w.p.c.i implements w.p.b.l<b.g.b.c.a.a, w.k> {
    public final AdLoaderHolder owner;

    public ClearOwnerFieldAction(AdLoaderHolder adLoaderHolder) {
        super(1);
        this.owner = adLoaderHolder;
    }

    @Override
    public Object e(Object obj) {
        b.g.b.c.a.a ad = (b.g.b.c.a.a) obj;
        // Drops the fragment's interstitialAd reference; the ad passed in is ignored.
        this.owner.fragment.interstitialAd = null;
        return w.k.a;
    }
}
