package app.subscription;

import android.util.Log;

import b.e.a.a.g;
import b.e.a.a.k;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import w.p.c.h;

/**
 * Logs the title of each returned product. No BillingManager field changes, whatever the list
 * holds, including when it is null or empty.
 */
public final class InAppDetailsListener implements k {
    public static final InAppDetailsListener INSTANCE = new InAppDetailsListener();

    @Override
    public final void a(g billingResult, List<? extends SkuDetails> list) {
        if ((list != null ? list.size() : 0) > 0) {
            h.c(list);
            for (SkuDetails skuDetails : list) {
                Log.d("inapplist", skuDetails.b.optString("title"));
                String sku = skuDetails.getSku();
                BillingManager billingManager = BillingManager.instance;
                h.a(sku, BillingManager.lifetimeSku);
            }
            return;
        }
        BillingManager billingManager2 = BillingManager.instance;
    }
}
