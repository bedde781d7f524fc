package app.subscription;

import android.content.SharedPreferences;

import app.prefs.PrefsHolder;

import b.e.a.a.c;
import b.e.a.a.g;

import com.android.billingclient.api.Purchase;

import java.util.List;

import w.p.c.h;

/**
 * Handles the "inapp" purchase list. An empty list clears subscribed and both stored flags. A
 * non-empty list leaves subscribed as it was, so an earlier true skips the subscription check
 * below.
 */
public final class PurchaseHistoryListener implements b.e.a.a.h {
    public static final PurchaseHistoryListener INSTANCE = new PurchaseHistoryListener();

    @Override
    public final void a(g billingResult, List<? extends Purchase> list) {
        h.e(list, "list");
        if (list.isEmpty()) {
            BillingManager.subscribed = false;
            try {
                SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                if (sharedPreferences == null) {
                    h.j("sharedPreferences");
                    throw null;
                }
                sharedPreferences.edit().putBoolean("adsRemoved", false).apply();
            } catch (Exception unused) {
            }
            try {
                SharedPreferences sharedPreferences2 = PrefsHolder.sharedPreferences;
                if (sharedPreferences2 == null) {
                    h.j("sharedPreferences");
                    throw null;
                }
                sharedPreferences2.edit().putBoolean("purchase", false).apply();
                SharedPreferences readBack = PrefsHolder.sharedPreferences;
                if (readBack == null) {
                    h.j("sharedPreferences");
                    throw null;
                }
                readBack.getBoolean("purchase", false);
            } catch (Exception unused2) {
            }
        }
        // Without an in-app purchase, look for an active subscription
        if (!BillingManager.subscribed) {
            c billingClient = BillingManager.billingClient;
            if (billingClient != null) {
                billingClient.a("subs", PurchaseQueryListener.INSTANCE);
            }
        }
    }
}
