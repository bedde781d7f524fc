/*
 * Receives the SKU details for the monthly and yearly subscriptions and stores the yearly
 * product's details in BillingManager.subscriptionDetails. A null or empty response clears that
 * field to null. A non-empty response without the yearly SKU leaves the previous value in place.
 */
package app.subscription;

import android.util.Log;


import com.android.billingclient.api.SkuDetails;

import java.util.List;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsResponseListener;
import kotlin.jvm.internal.Intrinsics;


public final class SubscriptionDetailsListener implements SkuDetailsResponseListener {
    public static final SubscriptionDetailsListener INSTANCE = new SubscriptionDetailsListener();

    @Override
    public final void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> list) {
        // A null list counts as size 0 and so takes the clearing branch below.
        if ((list != null ? list.size() : 0) > 0) {
            Intrinsics.checkNotNull(list);
            for (SkuDetails skuDetails : list) {
                Log.d("subscriptionsDetails", skuDetails.getTitle());
                String sku = skuDetails.getSku();
                BillingManager billingManager = BillingManager.instance;
                // Only the yearly subscription's details are kept
                if (Intrinsics.areEqual(sku, BillingManager.monthlySku) || !Intrinsics.areEqual(skuDetails.getSku(), BillingManager.yearlySku)) {
                    continue;
                }
                // If the yearly SKU appears more than once, the last entry in the list is the one
                // kept.
                BillingManager.subscriptionDetails = skuDetails;
            }
        } else {
            BillingManager billingManager3 = BillingManager.instance;
            BillingManager.subscriptionDetails = null;
        }
    }
}
