package app.subscription;

import app.ads.AdsManager;

import w.k;
import w.p.c.i;

/**
 * Run on the main thread once a subscription SKU matches. It passes TRUE to AdsManager.adsRemoved.
 */
public final class AdsRemovedAction extends i implements w.p.b.a<k> {
    public static final AdsRemovedAction INSTANCE = new AdsRemovedAction();

    public AdsRemovedAction() {
        super(0);
    }

    @Override
    public k a() {
        AdsManager.adsRemoved.i(Boolean.TRUE);
        return k.a;
    }
}
