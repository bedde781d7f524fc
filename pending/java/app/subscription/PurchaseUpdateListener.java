package app.subscription;

import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import b.e.a.a.d;
import b.e.a.a.q_2;
import b.e.a.a.u_2;
import b.e.a.a.v_2;

import com.android.billingclient.api.Purchase;

import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import kotlin.jvm.internal.Intrinsics;


/**
 * Receives purchase updates for the client built in initialize. Pending purchases are skipped.
 * Unacknowledged ones are acknowledged, and acknowledged ones trigger a fresh purchase check.
 */
public final class PurchaseUpdateListener implements i {
    public static final PurchaseUpdateListener INSTANCE = new PurchaseUpdateListener();

    @Override
    public final void a(g billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Log.d("inAppSubscription", "onPurchasesUpdated: ");
        // A non-zero result or a null list only shows a toast, and only when the debug message is
        // non-empty. Nothing is stored.
        if (billingResult.a != 0 || list == null) {
            try {
                String str = billingResult.b;
                Intrinsics.checkNotNullExpressionValue(str, "billingResult.debugMessage");
                if (!(str.length() == 0)) {
                    Toast.makeText(BillingManager.appContext, billingResult.b, 0).show();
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
                // A purchase state of 4 marks a pending purchase
                if ((purchase.c.optInt("purchaseState", 1) != 4)) {
                    // A missing "acknowledged" key counts as acknowledged, so such purchases go
                    // straight to queryInAppPurchases.
                    if (!purchase.c.optBoolean("acknowledged", true)) {
                        JSONObject jSONObject = purchase.c;
                        // "token" is read first, with "purchaseToken" as fallback. With neither
                        // key the token is empty, and the isEmpty check below reports it.
                        String optString = jSONObject.optString("token", jSONObject.optString("purchaseToken"));
                        if (optString != null) {
                            AcknowledgePurchaseParams acknowledgePurchaseParams = new AcknowledgePurchaseParams();
                            acknowledgePurchaseParams.a = optString;
                            Intrinsics.checkNotNullExpressionValue(acknowledgePurchaseParams, "AcknowledgePurchaseParam\u2026                 .build()");
                            AcknowledgeCallback acknowledgeCallback = AcknowledgeCallback.INSTANCE;
                            c billingClient = BillingManager.billingClient;
                            if (billingClient != null) {
                                d billingClientImpl = (d) billingClient;
                                // Each failure path reports straight to AcknowledgeCallback, which
                                // re-runs the purchase check only for a result of 0.
                                if (!billingClientImpl.c()) {
                                    acknowledgeCallback.a(q_2.l);
                                } else if (TextUtils.isEmpty(acknowledgePurchaseParams.a)) {
                                    b.g.b.c.e.e.a.f("BillingClient", "Please provide a valid purchase token.");
                                    acknowledgeCallback.a(q_2.i);
                                } else if (!billingClientImpl.k_2) {
                                    acknowledgeCallback.a(q_2.b);
                                } else if (((Future) billingClientImpl.g(new v_2(billingClientImpl, acknowledgePurchaseParams, acknowledgeCallback), 30000L, new u_2(acknowledgeCallback), billingClientImpl.d())) == null) {
                                    acknowledgeCallback.a(billingClientImpl.f());
                                }
                            }
                        } else {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                    } else {
                        BillingManager.instance.queryInAppPurchases();
                    }
                }
            }
        }
    }
}
