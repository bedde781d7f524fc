package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.download.PostActions;
import app.subscription.BillingManager;

import b.e.a.a.c0;
import b.e.a.a.q_2;
import b.e.a.a.w_2;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.SkuDetails;
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import com.mibevel.instasaver.downloadinstagramvideo.Activities.SubscriptionActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONException;
import org.json.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * One click handler shared by several buttons: kind picks the action and target is cast to
 * SubscriptionActivity in every branch. Kind 0 starts the subscription purchase, 1 closes the
 * screen, 2 shows the detail dialog, and any other kind throws.
 */
public final class SubscriptionClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public SubscriptionClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      // A click does nothing until BillingManager.billingReady is true and subscriptionDetails is
      // non-null, so taps before billing is set up are ignored without any message.
      case 0:
         Activity activity = (SubscriptionActivity)this.target;
         Integer launchResponseCode = null;
         Objects.requireNonNull(activity);
         Log.d("yearlyPurchase", "yearlyPurchase: ");
         if (BillingManager.billingReady) {
            SkuDetails skuDetails = BillingManager.subscriptionDetails;
            if (skuDetails != null) {
               Intrinsics.checkNotNull(skuDetails);
               Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
               Log.d("sku", skuDetails.a());
               ArrayList<SkuDetails> skuList = new ArrayList<>();
               skuList.add(skuDetails);
               // With the single SKU added above, these checks and the multi-SKU block always
               // pass. They only matter if more SKUs are added to the list.
               if (skuList.isEmpty()) {
                  throw new IllegalArgumentException("SkuDetails must be provided.");
               }

               int skuCount = skuList.size();
               for (int i = 0; i < skuCount; i++) {
                  if (skuList.get(i) == null) {
                     throw new IllegalArgumentException("SKU cannot be null.");
                  }
               }

               // Several SKUs must share one type and one package name.
               if (skuList.size() > 1) {
                  SkuDetails firstSku = skuList.get(0);
                  String firstType = firstSku.b();
                  int typeCheckCount = skuList.size();
                  for (int i = 0; i < typeCheckCount; i++) {
                     SkuDetails otherSku = skuList.get(i);
                     // Types must match unless either SKU is "play_pass_subs". The loop starts at
                     // index 0, so the first SKU is also compared with itself, which always
                     // passes.
                     if (!firstType.equals("play_pass_subs") && !otherSku.b().equals("play_pass_subs")
                           && !firstType.equals(otherSku.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                     }
                  }

                  String firstPackage = firstSku.c();
                  int packageCheckCount = skuList.size();
                  for (int i = 0; i < packageCheckCount; i++) {
                     SkuDetails otherSku = skuList.get(i);
                     if (!firstType.equals("play_pass_subs") && !otherSku.b().equals("play_pass_subs")
                           && !firstPackage.equals(otherSku.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                     }
                  }
               }

               BillingFlowParams flowParams = new BillingFlowParams();
               // A non-empty c() on the first SKU makes hasExtraParams true below, and a client
               // without j then rejects the purchase.
               flowParams.a = !skuList.get(0).c().isEmpty();
               flowParams.b = null;
               flowParams.d = null;
               flowParams.c = null;
               flowParams.e = 0;
               flowParams.f = skuList;
               flowParams.g = false;
               Intrinsics.checkNotNullExpressionValue(flowParams, "BillingFlowParams.newBui…ils)\n            .build()");
               // If billingClient is null, launchResponseCode stays null and the click has no
               // effect.
               BillingClient billingClient = BillingManager.billingClient;
               if (billingClient != null) {
                  Intrinsics.checkNotNull(activity);
                  b.e.a.a.d client = (b.e.a.a.d)billingClient;
                  BillingResult result;
                  // Every path through this block assigns result, either at the end or before
                  // break launchFlow, so result.a below is always set. Each failure path also
                  // passes result to client.e.
                  launchFlow: {
                     // The first failing check decides the result: connection first, then
                     // subscription support, then extra params, then multi-item support.
                     if (!client.c()) {
                        result = q_2.l;
                        client.e(result);
                     } else {
                        ArrayList skus = new ArrayList<>();
                        skus.addAll(flowParams.f);
                        SkuDetails firstSku = (SkuDetails)skus.get(0);
                        String skuType = firstSku.b();
                        // True if any of g, b, d, e or a differs from its default. With the values
                        // set above, only a can make it true.
                        boolean hasExtraParams = !(!flowParams.g && flowParams.b == null && flowParams.d == null
                              && flowParams.e == 0 && !flowParams.a);
                        if (skuType.equals("subs") && !client.h) {
                           b.g.b.c.e.e.a.f("BillingClient", "Current client doesn't support subscriptions.");
                           result = q_2.n;
                           client.e(result);
                        } else if (hasExtraParams && !client.j) {
                           b.g.b.c.e.e.a.f("BillingClient", "Current client doesn't support extra params for buy intent.");
                           result = q_2.g;
                           client.e(result);
                        } else if (skus.size() > 1 && !client.o) {
                           b.g.b.c.e.e.a.f("BillingClient", "Current client doesn't support multi-item purchases.");
                           result = q_2.o;
                           client.e(result);
                        } else {
                           // Comma-separated list of the SKUs for the log lines.
                           String skuNames = "";
                           for (int i = 0; i < skus.size(); i++) {
                              String prefix = String.valueOf(skuNames);
                              String skuText = String.valueOf(skus.get(i));
                              skuNames = new StringBuilder(prefix.length() + skuText.length()).append(prefix).append(skuText).toString();
                              if (i < skus.size() - 1) {
                                 skuNames = String.valueOf(skuNames).concat(", ");
                              }
                           }

                           // The 41 in the capacity is the combined length of the two fixed
                           // literals: 28 + 13.
                           b.g.b.c.e.e.a.e("BillingClient",
                                 new StringBuilder(String.valueOf(skuNames).length() + 41 + skuType.length())
                                 .append("Constructing buy intent for ").append(skuNames)
                                 .append(", item type: ").append(skuType).toString());
                           Future future;
                           // A client with j gets the full Bundle request built here. Otherwise
                           // the w_2 task receives only the first SKU and its type.
                           if (client.j) {
                              boolean supportsPendingPurchases = client.k_2;
                              boolean pendingPurchasesEnabled = client.p;
                              String libraryVersion = client.b_4;
                              Bundle bundle = new Bundle();
                              bundle.putString("playBillingLibraryVersion", libraryVersion);
                              // A prorationMode of 0 means unset, and the key is left out of the
                              // bundle.
                              int prorationMode = flowParams.e;
                              if (prorationMode != 0) {
                                 bundle.putInt("prorationMode", prorationMode);
                              }

                              if (!TextUtils.isEmpty(flowParams.b)) {
                                 bundle.putString("accountId", flowParams.b);
                              }

                              if (!TextUtils.isEmpty(flowParams.d)) {
                                 bundle.putString("obfuscatedProfileId", flowParams.d);
                              }

                              if (flowParams.g) {
                                 bundle.putBoolean("vr", true);
                              }

                              if (!TextUtils.isEmpty(null)) {
                                 bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                              }

                              if (!TextUtils.isEmpty(flowParams.c)) {
                                 bundle.putString("oldSkuPurchaseToken", flowParams.c);
                              }

                              if (!TextUtils.isEmpty(null)) {
                                 bundle.putString("oldSkuPurchaseId", null);
                              }

                              if (!TextUtils.isEmpty(null)) {
                                 bundle.putString("paymentsPurchaseParams", null);
                              }

                              // enablePendingPurchases is added only when both client flags are
                              // true.
                              if (supportsPendingPurchases && pendingPurchasesEnabled) {
                                 bundle.putBoolean("enablePendingPurchases", true);
                              }

                              ArrayList<String> skuDetailsTokens = new ArrayList<>();
                              ArrayList<String> offerIdTokens = new ArrayList<>();
                              ArrayList<String> offerIds = new ArrayList<>();
                              ArrayList<Integer> offerTypes = new ArrayList<>();
                              ArrayList<String> serializedDocIds = new ArrayList<>();
                              int skusSize = skus.size();
                              boolean hasOfferIdToken = false;
                              boolean hasOfferId = false;
                              boolean hasOfferType = false;
                              boolean hasSerializedDocId = false;
                              // offerIdTokens, offerIds, offerTypes and serializedDocIds get
                              // exactly one entry per SKU (empty or 0 when missing), so they stay
                              // index-aligned with skus. skuDetailsTokens keeps only non-empty
                              // tokens and is not aligned.
                              for (int i = 0; i < skusSize; i++) {
                                 SkuDetails sku = (SkuDetails)skus.get(i);
                                 if (!sku.b.optString("skuDetailsToken").isEmpty()) {
                                    skuDetailsTokens.add(sku.b.optString("skuDetailsToken"));
                                 }

                                 String originalJson = sku.a;
                                 String offerIdToken = "";
                                 // offer_id_token comes from re-parsing sku.a rather than from
                                 // sku.b, unlike the other fields.
                                 try {
                                    offerIdToken = new JSONObject(originalJson).optString("offer_id_token");
                                 } catch (JSONException ignored) {
                                    // An unparsable JSON leaves the token empty.
                                 }

                                 String offerId = sku.b.optString("offer_id");
                                 int offerType = sku.b.optInt("offer_type");
                                 String serializedDocId = sku.b.optString("serializedDocid");
                                 offerIdTokens.add(offerIdToken);
                                 hasOfferIdToken |= !TextUtils.isEmpty(offerIdToken);
                                 offerIds.add(offerId);
                                 hasOfferId |= !TextUtils.isEmpty(offerId);
                                 offerTypes.add(Integer.valueOf(offerType));
                                 hasOfferType |= offerType != 0;
                                 hasSerializedDocId |= !TextUtils.isEmpty(serializedDocId);
                                 serializedDocIds.add(serializedDocId);
                              }

                              if (!skuDetailsTokens.isEmpty()) {
                                 bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                              }

                              // Any offer-id token requires client.m. Without it the launch fails
                              // before a request is sent.
                              if (hasOfferIdToken) {
                                 if (!client.m) {
                                    result = q_2.h;
                                    client.e(result);
                                    break launchFlow;
                                 }

                                 bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerIdTokens);
                              }

                              if (hasOfferId) {
                                 bundle.putStringArrayList("SKU_OFFER_ID_LIST", offerIds);
                              }

                              if (hasOfferType) {
                                 bundle.putIntegerArrayList("SKU_OFFER_TYPE_LIST", offerTypes);
                              }

                              if (hasSerializedDocId) {
                                 bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                              }

                              // This flag is one of the two conditions for apiVersion 15 below.
                              boolean hasSkuPackageName = false;
                              if (!TextUtils.isEmpty(firstSku.c())) {
                                 bundle.putString("skuPackageName", firstSku.c());
                                 hasSkuPackageName = true;
                              }

                              if (!TextUtils.isEmpty(null)) {
                                 bundle.putString("accountName", null);
                              }

                              // The first SKU is the main item. The rest go as parallel lists of
                              // a() and b() values, in the same order.
                              if (skus.size() > 1) {
                                 ArrayList<String> additionalSkus = new ArrayList<>(skus.size() - 1);
                                 ArrayList<String> additionalSkuTypes = new ArrayList<>(skus.size() - 1);

                                 for (int i = 1; i < skus.size(); i++) {
                                    additionalSkus.add(((SkuDetails)skus.get(i)).a());
                                    additionalSkuTypes.add(((SkuDetails)skus.get(i)).b());
                                 }

                                 bundle.putStringArrayList("additionalSkus", additionalSkus);
                                 bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                              }

                              // The proxy package is read from the calling activity's intent. If
                              // the package is not installed, the version is recorded as "package
                              // not found" and the launch continues.
                              if (!TextUtils.isEmpty(activity.getIntent().getStringExtra("PROXY_PACKAGE"))) {
                                 String proxyPackage = activity.getIntent().getStringExtra("PROXY_PACKAGE");
                                 bundle.putString("proxyPackage", proxyPackage);

                                 try {
                                    bundle.putString("proxyPackageVersion",
                                          client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                                 } catch (PackageManager.NameNotFoundException e) {
                                    bundle.putString("proxyPackageVersion", "package not found");
                                 }
                              }

                              // Order matters: the first matching case wins. 15 needs n plus a
                              // package name, 9 needs k_2, 7 needs g, and 6 is the fallback.
                              int apiVersion;
                              if (client.n && hasSkuPackageName) {
                                 apiVersion = 15;
                              } else if (client.k_2) {
                                 apiVersion = 9;
                              } else if (flowParams.g) {
                                 apiVersion = 7;
                              } else {
                                 apiVersion = 6;
                              }

                              // The task is scheduled with 5000 ms, and the wait below uses the
                              // same 5000 ms limit.
                              future = client.g(new c0(client, apiVersion, firstSku, skuType, flowParams, bundle), 5000L, null, client.c);
                           } else {
                              future = client.g(new w_2(client, firstSku, skuType), 5000L, null, client.c);
                           }

                           try {
                              Bundle response = (Bundle)future.get(5000L, TimeUnit.MILLISECONDS);
                              int responseCode = b.g.b.c.e.e.a.a(response, "BillingClient");
                              String debugMessage = b.g.b.c.e.e.a.d(response, "BillingClient");
                              // A non-zero code is reported with the response's own code and debug
                              // message, and no activity is started.
                              if (responseCode != 0) {
                                 b.g.b.c.e.e.a.f("BillingClient",
                                       new StringBuilder(52).append("Unable to buy item, Error response code: ")
                                       .append(responseCode).toString());
                                 result = new BillingResult();
                                 result.a = responseCode;
                                 result.b = debugMessage;
                                 client.e(result);
                                 break launchFlow;
                              }

                              // On success, the BUY_INTENT PendingIntent is handed to
                              // ProxyBillingActivity, which is started from the calling activity.
                              Intent intent = new Intent(activity, ProxyBillingActivity.class);
                              intent.putExtra("BUY_INTENT", (PendingIntent)response.getParcelable("BUY_INTENT"));
                              activity.startActivity(intent);
                           } catch (TimeoutException | CancellationException e) {
                              // Timeout or cancellation maps to q_2.m. The 68 is the combined
                              // length of the two literals: 50 + 18.
                              b.g.b.c.e.e.a.f("BillingClient",
                                    new StringBuilder(String.valueOf(skuNames).length() + 68)
                                    .append("Time out while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                              result = q_2.m;
                              client.e(result);
                              break launchFlow;
                           } catch (Exception e) {
                              // Any other exception maps to q_2.l, the same result as an
                              // unconnected client. "Exception" is one character longer than "Time
                              // out", hence 69.
                              b.g.b.c.e.e.a.f("BillingClient",
                                    new StringBuilder(String.valueOf(skuNames).length() + 69)
                                    .append("Exception while launching billing flow: ; for sku: ").append(skuNames)
                                    .append("; try to reconnect").toString());
                              result = q_2.l;
                              client.e(result);
                              break launchFlow;
                           }

                           // Reached only after startActivity has returned.
                           result = q_2.k;
                        }
                     }
                  }

                  launchResponseCode = result.a;
               }

               if ((launchResponseCode == null || launchResponseCode.intValue() != 0) && launchResponseCode != null) {
                  launchResponseCode.intValue();
               }
            }
         }
         return;
      // The main screen is opened first, when openMainOnClose is set, and the subscription screen
      // is finished either way.
      case 1:
         if (((SubscriptionActivity)this.target).openMainOnClose) {
            Intent mainIntent = new Intent((SubscriptionActivity)this.target, MainActivity.class);
            ((SubscriptionActivity)this.target).startActivity(mainIntent);
         }

         ((SubscriptionActivity)this.target).finish();
         return;
      case 2:
         PostActions.showDetailDialog((SubscriptionActivity)this.target);
         return;
      default:
         // Throwing null raises a NullPointerException for an unknown kind.
         throw (RuntimeException)null;
      }
   }
}
