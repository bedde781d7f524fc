package app.subscription;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.util.Log;

import b.e.a.a.d;
import b.e.a.a.p_2;
import b.e.a.a.q_2;
import b.e.a.a.s_2;
import b.e.a.a.t_2;

import com.android.billingclient.api.SkuDetails;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.ArrayList;
import java.util.List;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetailsParams;
import kotlin.jvm.internal.Intrinsics;


/**
 * Billing state lives in static fields so the listener singletons can read and update it. All of
 * them stay null or false until initialize runs.
 */
@SuppressLint({"StaticFieldLeak"})
public final class BillingManager {
    public static Context appContext;
    public static c billingClient;
    public static boolean billingReady;
    public static final BillingManager instance = new BillingManager();
    public static String lifetimeSku;
    public static String monthlySku;
    public static boolean subscribed;
    public static com.android.billingclient.api.SkuDetails subscriptionDetails;
    public static String yearlySku;
    // Setup listener. It proceeds only when billingResult.a is 0. It marks billing ready, starts
    // the purchase check, then passes the monthly and yearly SKUs under "subs" to
    // SubscriptionDetailsListener and the lifetime SKU under "inapp" to InAppDetailsListener. Any
    // other result leaves billingReady false.
    public static e billingListener = new e() {
        @Override
        public void a(g billingResult) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            if (billingResult.a == 0) {
                Log.d("inAppSubscription", "onBillingSetupFinished: ");
                billingReady = true;
                instance.queryInAppPurchases();
                Log.d("sub_", "subb");
                ArrayList<String> subscriptionSkus = new ArrayList<>();
                subscriptionSkus.add(monthlySku);
                subscriptionSkus.add(yearlySku);
                // The params get a copy, so later changes to subscriptionSkus do not reach the
                // request.
                ArrayList<String> subscriptionSkusCopy = new ArrayList<>(subscriptionSkus);
                c client = billingClient;
                if (client != null) {
                    j subscriptionParams = new j();
                    subscriptionParams.a = "subs";
                    subscriptionParams.b = subscriptionSkusCopy;
                    client.b(subscriptionParams, SubscriptionDetailsListener.INSTANCE);
                }
                ArrayList<String> inAppSkus = new ArrayList<>();
                inAppSkus.add(lifetimeSku);
                ArrayList<String> inAppSkusCopy = new ArrayList<>(inAppSkus);
                c inAppClient = billingClient;
                Intrinsics.checkNotNull(inAppClient);
                j inAppParams = new j();
                inAppParams.a = "inapp";
                inAppParams.b = inAppSkusCopy;
                inAppClient.b(inAppParams, InAppDetailsListener.INSTANCE);
            }
        }

        @Override
        public void b() {
        }
    };

    // Starts the purchase check chain. PurchaseHistoryListener takes the "inapp" list and moves on
    // to "subs" if subscribed is still false. This does nothing before initialize has created a
    // client.
    public final void queryInAppPurchases() {
        Log.d("inAppSubscription", "Check_Purchases: ");
        c billingClient2 = billingClient;
        if (billingClient2 != null) {
            billingClient2.a("inapp", PurchaseHistoryListener.INSTANCE);
        }
    }

    // Must run before any listener fires, since they read the SKU strings and billingClient set
    // here. Each call builds a new client and overwrites these static fields.
    public final void initialize(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        appContext = context;
        monthlySku = context.getResources().getString(R.string.sub_month);
        yearlySku = context.getResources().getString(R.string.sub_year);
        lifetimeSku = context.getString(R.string.sub_lifetime);
        PurchaseUpdateListener instance2 = PurchaseUpdateListener.INSTANCE;
        d build = new d(null, true, context, instance2);
        billingClient = build;
        Intrinsics.checkNotNull(build);
        // Connection starts only when the freshly built client is not already connected.
        if (!build.c()) {
            c billingClient2 = billingClient;
            Intrinsics.checkNotNull(billingClient2);
            e listener = billingListener;
            d client = (d) billingClient2;
            // Connects to the Play Store billing service, reporting the outcome to the listener
            if (client.c()) {
                b.g.b.c.e.e.a.e("BillingClient", "Service connection is valid. No need to re-initialize.");
                listener.a(q_2.k);
            } else if (client.a_4 == 1) {
                b.g.b.c.e.e.a.f("BillingClient",
                        "Client is already in the process of connecting to billing service.");
                listener.a(q_2.d);
            } else if (client.a_4 == 3) {
                b.g.b.c.e.e.a.f("BillingClient",
                        "Client was already closed and can't be reused. Please create another instance.");
                listener.a(q_2.l);
            } else {
                client.a_4 = 1;
                t_2 broadcastManager = client.d;
                s_2 receiverState = broadcastManager.b;
                Context receiverContext = broadcastManager.a;
                IntentFilter filter = new IntentFilter("com.android.vending.billing.PURCHASES_UPDATED");
                // receiverState.b_4 keeps a retry from registering the same receiver twice.
                if (!receiverState.b_4) {
                    receiverContext.registerReceiver(receiverState.c.b, filter);
                    receiverState.b_4 = true;
                }
                b.g.b.c.e.e.a.e("BillingClient", "Starting in-app billing setup.");
                // The connection object is created before binding so it can report to the listener
                // once the service connects.
                client.g = new p_2(client, listener);
                Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                intent.setPackage("com.android.vending");
                List<ResolveInfo> services = client.e.getPackageManager().queryIntentServices(intent, 0);
                if (services != null && !services.isEmpty()) {
                    ServiceInfo serviceInfo = services.get(0).serviceInfo;
                    if (serviceInfo != null) {
                        String packageName = serviceInfo.packageName;
                        String name = serviceInfo.name;
                        // Only a named service from the "com.android.vending" package is bound.
                        // Anything else falls through to the unavailable result below.
                        if ("com.android.vending".equals(packageName) && name != null) {
                            ComponentName componentName = new ComponentName(packageName, name);
                            Intent bindIntent = new Intent(intent);
                            bindIntent.setComponent(componentName);
                            bindIntent.putExtra("playBillingLibraryVersion", client.b_4);
                            // Flag 1 is Context.BIND_AUTO_CREATE. On success the outcome arrives
                            // later through client.g, so the listener is not called here.
                            if (client.e.bindService(bindIntent, client.g, 1)) {
                                b.g.b.c.e.e.a.e("BillingClient", "Service was bonded successfully.");
                                return;
                            }
                            b.g.b.c.e.e.a.f("BillingClient", "Connection to Billing service is blocked.");
                        } else {
                            b.g.b.c.e.e.a.f("BillingClient", "The device doesn't have valid Play Store.");
                        }
                    }
                }
                // Every path that did not bind ends here. The state returns to 0 so a later call
                // can retry, and the listener gets an unavailable result.
                client.a_4 = 0;
                b.g.b.c.e.e.a.e("BillingClient", "Billing service unavailable on device.");
                listener.a(q_2.c);
            }
        }
    }
}
