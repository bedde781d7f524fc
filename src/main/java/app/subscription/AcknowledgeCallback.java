/*
 * Handles the result of acknowledging a purchase: on a response code of 0 it calls
 * BillingManager.queryInAppPurchases, so the stored purchase state is checked again.
 */
package app.subscription;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;



public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    public static final AcknowledgeCallback INSTANCE = new AcknowledgeCallback();

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            BillingManager.instance.queryInAppPurchases();
        }
    }
}
