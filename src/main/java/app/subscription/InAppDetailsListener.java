/*
 * Receives the SKU details requested for the lifetime in-app product and logs each product's title
 * under the "inapplist" tag; it stores nothing in BillingManager.
 */
package app.subscription;

import android.util.Log;


import com.android.billingclient.api.SkuDetails;

import java.util.List;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import kotlin.jvm.internal.Intrinsics;


public final class InAppDetailsListener implements SkuDetailsResponseListener {
    public static final InAppDetailsListener INSTANCE = new InAppDetailsListener();

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null list counts as size 0, so a null response and an empty one both skip the loop.
        if ((list != null ? list.size() : 0) > 0) {
            Intrinsics.checkNotNull(list);
            for (SkuDetails skuDetails : list) {
                Log.d("inapplist", skuDetails.getTitle());
                String sku = skuDetails.getSku();
                BillingManager billingManager = BillingManager.instance;
                Intrinsics.areEqual(sku, BillingManager.lifetimeSku);
            }
            return;
        }
        BillingManager billingManager2 = BillingManager.instance;
    }
}
