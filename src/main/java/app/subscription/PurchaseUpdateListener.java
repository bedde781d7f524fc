/*
 * Receives purchase updates from the billing client built in BillingManager.initialize. A non-zero
 * result or a null list shows the debug message as a toast when that message is not empty.
 * Otherwise each non-pending purchase is either acknowledged, with AcknowledgeCallback re-running
 * the purchase check, or, if already acknowledged, triggers BillingManager.queryInAppPurchases
 * directly. Either way the stored state follows the new purchase.
 */
package app.subscription;

import android.util.Log;
import android.widget.Toast;


import com.android.billingclient.api.Purchase;

import java.util.List;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.internal.Intrinsics;


public final class PurchaseUpdateListener implements PurchasesUpdatedListener {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("inAppSubscription", "onPurchasesUpdated: ");
        // Both conditions take the error path, so a 0 result with a null list shows its debug
        // message too, when that message is not empty.
        if (billingResult.getResponseCode() != 0 || list == null) {
            try {
                String str = billingResult.getDebugMessage();
                Intrinsics.checkNotNullExpressionValue(str, "billingResult.debugMessage");
                if (!(str.length() == 0)) {
                    // Uses BillingManager.appContext; any exception from building or showing the
                    // toast is printed, and the update is dropped.
                    Toast.makeText(BillingManager.appContext, billingResult.getDebugMessage(), 0).show();
                    return;
                }
                return;
            } catch (Exception e2) {
                e2.printStackTrace();
                return;
            }
        } else {
            for (Purchase purchase : list) {
                BillingManager billingManager = BillingManager.instance;
                Intrinsics.checkNotNullExpressionValue(purchase, "purchase");
                Intrinsics.checkNotNullParameter(purchase, "purchase");
                // Pending purchases wait for their next update.
                if (purchase.getPurchaseState() != Purchase.PurchaseState.PENDING) {
                    // For an unacknowledged purchase the purchase check is not run here; it waits
                    // for a successful acknowledgement.
                    if (!purchase.isAcknowledged()) {
                        AcknowledgePurchaseParams acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build();
                        Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParams, "AcknowledgePurchaseParam\u2026                 .build()");
                        AcknowledgeCallback acknowledgeCallback = AcknowledgeCallback.INSTANCE;
                        BillingClient billingClient = BillingManager.billingClient;
                        // A null client skips both the acknowledgement and the check that follows
                        // it.
                        if (billingClient != null) {
                            // AcknowledgeCallback re-runs the purchase check only for a result of 0.
                            billingClient.acknowledgePurchase(acknowledgePurchaseParams, acknowledgeCallback);
                        }
                    } else {
                        // An already acknowledged purchase is checked at once; a list with several
                        // purchases starts one check per purchase.
                        BillingManager.instance.queryInAppPurchases();
                    }
                }
            }
        }
    }
}
