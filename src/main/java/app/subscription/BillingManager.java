/*
 * Holds the app's billing state in static fields and drives the Google Play Billing flow.
 * initialize must run first: it reads the monthly, yearly and lifetime SKU ids from string
 * resources, builds the client with PurchaseUpdateListener for purchase updates, and starts the
 * connection. Once setup succeeds, the purchase check and the SKU detail queries run, and their
 * listeners write back into subscribed and subscriptionDetails. The listeners in this package read
 * these static fields directly, so the SKU fields are null until initialize has run.
 */
package app.subscription;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;


import com.android.billingclient.api.SkuDetails;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.ArrayList;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import kotlin.jvm.internal.Intrinsics;


@SuppressLint({"StaticFieldLeak"})
public final class BillingManager {
    // Application context that PurchaseUpdateListener uses for billing error toasts; null until
    // initialize runs.
    public static Context appContext;
    public static BillingClient billingClient;
    // Set to true only by the setup listener on a 0 result; nothing in this class sets it back to
    // false.
    public static boolean billingReady;
    public static final BillingManager instance = new BillingManager();
    public static String lifetimeSku;
    public static String monthlySku;
    // Written by PurchaseHistoryListener and PurchaseQueryListener; when it is true,
    // PurchaseHistoryListener skips the subscription query.
    public static boolean subscribed;
    // Holds the yearly subscription's details once SubscriptionDetailsListener finds them, and is
    // null after an empty or null details response.
    public static com.android.billingclient.api.SkuDetails subscriptionDetails;
    public static String yearlySku;
    // Setup listener. It proceeds only when the response code is 0. It marks billing ready, starts
    // the purchase check, then passes the monthly and yearly SKUs under "subs" to
    // SubscriptionDetailsListener and the lifetime SKU under "inapp" to InAppDetailsListener. Any
    // other result leaves billingReady false.
    public static BillingClientStateListener billingListener = new BillingClientStateListener() {
        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            if (billingResult.getResponseCode() == 0) {
                Log.d("inAppSubscription", "onBillingSetupFinished: ");
                billingReady = true;
                instance.queryInAppPurchases();
                Log.d("sub_", "subb");
                ArrayList<String> subscriptionSkus = new ArrayList<>();
                subscriptionSkus.add(monthlySku);
                subscriptionSkus.add(yearlySku);
                ArrayList<String> subscriptionSkusCopy = new ArrayList<>(subscriptionSkus);
                BillingClient client = billingClient;
                // On a null client the subscription query is skipped, while the in-app query below
                // throws from checkNotNull instead.
                if (client != null) {
                    SkuDetailsParams subscriptionParams = SkuDetailsParams.newBuilder().setSkusList(subscriptionSkusCopy).setType("subs").build();
                    client.querySkuDetailsAsync(subscriptionParams, SubscriptionDetailsListener.INSTANCE);
                }
                ArrayList<String> inAppSkus = new ArrayList<>();
                inAppSkus.add(lifetimeSku);
                ArrayList<String> inAppSkusCopy = new ArrayList<>(inAppSkus);
                BillingClient inAppClient = billingClient;
                Intrinsics.checkNotNull(inAppClient);
                SkuDetailsParams inAppParams = SkuDetailsParams.newBuilder().setSkusList(inAppSkusCopy).setType("inapp").build();
                inAppClient.querySkuDetailsAsync(inAppParams, InAppDetailsListener.INSTANCE);
            }
        }

        @Override
        public void onBillingServiceDisconnected() {
        }
    };

    // Starts the purchase check chain: the in-app query reports to PurchaseHistoryListener, which
    // may query subscriptions for PurchaseQueryListener. Nothing happens while billingClient is
    // null.
    public final void queryInAppPurchases() {
        Log.d("inAppSubscription", "Check_Purchases: ");
        BillingClient billingClient2 = billingClient;
        if (billingClient2 != null) {
            billingClient2.queryPurchasesAsync("inapp", PurchaseHistoryListener.INSTANCE);
        }
    }

    // Must run before any listener here, because they read the SKU fields it fills; each call
    // builds a new client and replaces the stored one.
    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
        monthlySku = context.getResources().getString(R.string.sub_month);
        yearlySku = context.getResources().getString(R.string.sub_year);
        lifetimeSku = context.getString(R.string.sub_lifetime);
        PurchaseUpdateListener instance2 = PurchaseUpdateListener.INSTANCE;
        BillingClient build = BillingClient.newBuilder(context).setListener(instance2).enablePendingPurchases().build();
        billingClient = build;
        Intrinsics.checkNotNull(build);
        // The connection starts only when the client is not yet ready; setup then continues in
        // billingListener.
        if (!build.isReady()) {
            BillingClient billingClient2 = billingClient;
            Intrinsics.checkNotNull(billingClient2);
            BillingClientStateListener listener = billingListener;
            // Connects to the Play Store billing service, reporting the outcome to the listener
            billingClient2.startConnection(listener);
        }
    }
}
