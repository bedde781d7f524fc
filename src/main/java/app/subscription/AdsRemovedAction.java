/*
 * A no-argument callback that sets AdsManager.adsRemoved to true; PurchaseQueryListener passes its
 * shared instance to Repository.runOnMainThread when it finds an active subscription.
 */
package app.subscription;

import app.ads.AdsManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;


public final class AdsRemovedAction extends Lambda<Unit> implements Function0<Unit> {
    public static final AdsRemovedAction INSTANCE = new AdsRemovedAction();

    public AdsRemovedAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        AdsManager.adsRemoved.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
