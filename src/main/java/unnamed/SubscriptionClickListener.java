/*
 * Handles three clicks on a SubscriptionActivity: kind 0 starts the Play Billing purchase flow for
 * the subscription held in BillingManager, kind 1 closes the screen and may open MainActivity
 * first, and kind 2 opens the detail dialog from PostActions. Kind 0 depends on BillingManager's
 * static billingReady flag, subscriptionDetails and billingClient being set up before the click.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.download.PostActions;
import app.subscription.BillingManager;


import com.android.billingclient.api.SkuDetails;
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import com.mibevel.instasaver.downloadinstagramvideo.Activities.SubscriptionActivity;

import java.util.Objects;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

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
      case 0:
         Activity activity = (SubscriptionActivity)this.target;
         Integer launchResponseCode = null;
         Objects.requireNonNull(activity);
         Log.d("yearlyPurchase", "yearlyPurchase: ");
         // If billing is not ready or no SkuDetails were loaded, the click does nothing beyond the
         // log line.
         if (BillingManager.billingReady) {
            SkuDetails skuDetails = BillingManager.subscriptionDetails;
            if (skuDetails != null) {
               Intrinsics.checkNotNull(skuDetails);
               Intrinsics.checkNotNullParameter(skuDetails, "skuDetails");
               Log.d("sku", skuDetails.getSku());
               BillingFlowParams flowParams = BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build();
               Intrinsics.checkNotNullExpressionValue(flowParams, "BillingFlowParams.newBui\u2026ils)\n .build()");
               // launchBillingFlow needs the activity to show the purchase screen, and its result
               // only reports whether the flow started; response code 0 means it was launched.
               BillingResult result = BillingManager.billingClient.launchBillingFlow(activity, flowParams);
               launchResponseCode = result.getResponseCode();

               if ((launchResponseCode == null || launchResponseCode.intValue() != 0) && launchResponseCode != null) {
                  launchResponseCode.intValue();
               }
            }
         }
         return;
      case 1:
         // When openMainOnClose is set, MainActivity is started before this activity finishes;
         // otherwise finish alone returns to whatever lies below it.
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
         throw (RuntimeException)null;
      }
   }
}
