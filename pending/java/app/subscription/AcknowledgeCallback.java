package app.subscription;

import b.e.a.a.b_2;
import b.e.a.a.g;

import w.p.c.h;

/**
 * After a result of 0, it re-runs the purchase check so subscribed and the stored flags reflect
 * the acknowledged purchase.
 */
public final class AcknowledgeCallback implements b_2 {
    public static final AcknowledgeCallback INSTANCE = new AcknowledgeCallback();

    @Override
    public final void a(g billingResult) {
        h.e(billingResult, "billingResult");
        if (billingResult.a == 0) {
            BillingManager.instance.queryInAppPurchases();
        }
    }
}
