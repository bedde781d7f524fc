/*
 * Handles the result of the in-app purchase query started by BillingManager.queryInAppPurchases.
 * When no in-app purchases come back, it clears subscribed and writes false to the adsRemoved and
 * purchase preferences. Then, if subscribed is still false, it queries subscriptions and leaves
 * the final state to PurchaseQueryListener.
 */
package app.subscription;

import android.content.SharedPreferences;

import app.prefs.PrefsHolder;


import com.android.billingclient.api.Purchase;

import java.util.List;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;


public final class PurchaseHistoryListener implements PurchasesResponseListener {
    public static final PurchaseHistoryListener INSTANCE = new PurchaseHistoryListener();

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // A non-empty list leaves subscribed unchanged, so whatever value was set earlier decides
        // whether the subscription query below runs.
        if (list.isEmpty()) {
            BillingManager.subscribed = false;
            // Each preference write has its own try, so a missing PrefsHolder.sharedPreferences
            // throws inside it, is swallowed, and does not stop the subscription query.
            try {
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                sharedPreferences.edit().putBoolean("adsRemoved", false).apply();
            } catch (Exception unused) {
            }
            try {
                SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                sharedPreferences2.edit().putBoolean("purchase", false).apply();
                SharedPreferences readBack = PrefsHolder.sharedPreferences;
                if (readBack == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                readBack.getBoolean("purchase", false);
            } catch (Exception unused2) {
            }
        }
        // Without an in-app purchase, look for an active subscription
        if (!BillingManager.subscribed) {
            BillingClient billingClient = BillingManager.billingClient;
            // With a null client no subscription query runs, and the state stays as written above.
            if (billingClient != null) {
                billingClient.queryPurchasesAsync("subs", PurchaseQueryListener.INSTANCE);
            }
        }
    }
}
