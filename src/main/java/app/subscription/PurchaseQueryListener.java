/*
 * Decides the subscription state from the result of the "subs" purchase query. An empty result
 * clears subscribed and writes false to the adsRemoved and purchase preferences. Each SKU of each
 * returned purchase is compared with the monthly and yearly SKU ids. A match sets subscribed,
 * removes ads on the main thread, stores true in both preferences and closes any open
 * SubscriptionActivity. Any other SKU stores false. Later purchases overwrite what earlier ones
 * set, so the order of the list matters.
 */
package app.subscription;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Log;

import app.download.Repository;
import app.prefs.PrefsHolder;


import com.android.billingclient.api.Purchase;
import com.mibevel.instasaver.downloadinstagramvideo.Activities.SubscriptionActivity;

import java.util.List;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesResponseListener;
import kotlin.jvm.internal.Intrinsics;


public final class PurchaseQueryListener implements PurchasesResponseListener {
    public static final PurchaseQueryListener INSTANCE = new PurchaseQueryListener();

    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> list) {
        // The library passes a non-null list here; a null one would throw before anything is
        // written.
        Intrinsics.checkNotNullParameter(list, "sub_list");
        if (list.isEmpty()) {
            BillingManager.subscribed = false;
        }
        Log.d("inAppSubscription", new StringBuilder("checkPurchases: ").append(list.size()).toString());
        try {
            if (!list.isEmpty()) {
                for (Purchase purchase : list) {
                    Log.d("inAppSubscription", "sub_list: " + purchase);
                    // A purchase can carry several SKUs; they are checked in order until one
                    // matches.
                    for (String str : purchase.getSkus()) {
                        Log.d("inAppSubscription", "sku: " + str);
                        Intrinsics.checkNotNullExpressionValue(str, "sku");
                        String str2 = BillingManager.monthlySku;
                        // Throws if initialize never ran; the outer catch then logs the exception
                        // and no state is written.
                        Intrinsics.checkNotNull(str2);
                        // Example: a purchase whose only SKU is neither the monthly nor the yearly
                        // id sets subscribed false and both preferences false, then moves on to
                        // the next SKU.
                        if (!str.equals(str2) && !str.equals(BillingManager.yearlySku)) {
                            Log.d("inAppSubscription", "Monthly : Yearly : not purchased");
                            BillingManager.subscribed = false;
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
                            continue;
                        }
                        // A monthly or yearly match. The ads flag is set through
                        // Repository.runOnMainThread, while the preferences are written on the
                        // current thread.
                        BillingManager.subscribed = true;
                        Repository.INSTANCE.runOnMainThread(AdsRemovedAction.INSTANCE);
                        try {
                            SharedPreferences sharedPreferences3 = PrefsHolder.sharedPreferences;
                            if (sharedPreferences3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            sharedPreferences3.edit().putBoolean("adsRemoved", true).apply();
                        } catch (Exception unused3) {
                        }
                        try {
                            SharedPreferences sharedPreferences4 = PrefsHolder.sharedPreferences;
                            if (sharedPreferences4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            sharedPreferences4.edit().putBoolean("purchase", true).apply();
                            SharedPreferences readBack2 = PrefsHolder.sharedPreferences;
                            if (readBack2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                                throw null;
                            }
                            readBack2.getBoolean("purchase", false);
                        } catch (Exception unused4) {
                        }
                        // Closes the subscription screen if it is open, since the user is now
                        // subscribed.
                        Activity activity = SubscriptionActivity.activity;
                        if (activity != null) {
                            activity.finish();
                        }
                        Log.d("inAppSubscription", "Monthly : Yearly : Purchased");
                        // Leaves only the SKU loop; the next purchase is still handled. Example:
                        // purchases [monthly, other] end with subscribed true and then false
                        // again.
                        break;
                    }
                }
                // Returning here means the block below runs only for an empty list.
                return;
            }
            BillingManager.subscribed = false;
            try {
                SharedPreferences sharedPreferences5 = PrefsHolder.sharedPreferences;
                if (sharedPreferences5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                sharedPreferences5.edit().putBoolean("adsRemoved", false).apply();
            } catch (Exception unused6) {
            }
            try {
                SharedPreferences sharedPreferences6 = PrefsHolder.sharedPreferences;
                if (sharedPreferences6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                sharedPreferences6.edit().putBoolean("purchase", false).apply();
                SharedPreferences readBack3 = PrefsHolder.sharedPreferences;
                if (readBack3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                readBack3.getBoolean("purchase", false);
            } catch (Exception unused7) {
            }
        } catch (Exception e2) {
            Log.d("inAppSubscription", new StringBuilder("Exception: ").append(e2.getMessage()).toString());
        }
    }
}
