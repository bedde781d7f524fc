/*
 * Logging callback for a HomeFragment under the "DashBoard" tag; the kind set at construction
 * decides whether the failure path may also call the fragment's showInterstitialAd.
 */
package unnamed;

import android.util.Log;

import app.download.HomeFragment;
import app.ads.AdNetwork;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Kind 0 only logs. Kind 1 logs and shows an interstitial only for one network. Every case returns
 * Unit.INSTANCE.
 */
public final class DashboardLogAction extends Lambda implements Function0 {
   public final int kind;
   public final Object target;

   public DashboardLogAction(int kind, Object target) {
      // The arity of 0 matches Function0, so invoke takes no arguments.
      super(0);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         Log.d("DashBoard", "onFinish: " + ((HomeFragment) this.target).interPostSavedType);
         return unit;
      case 1:
         Log.d("DashBoard", "failed: failed: " + ((HomeFragment) this.target).interPostSavedType);
         AdNetwork network = ((HomeFragment) this.target).interPostSavedType;
         // The check reads the fragment's own interPostSavedType field and relies on the enum's
         // declaration order: only the constant at position 1 triggers the ad, while null or any
         // other constant returns after logging.
         if (network != null && network.ordinal() == 1) {
            Log.d("DashBoard", "failed: failed: " + ((HomeFragment) this.target).interPostSavedType);
            ((HomeFragment) this.target).showInterstitialAd();
            return unit;
         }

         return unit;
      default:
         throw (RuntimeException)null;
      }
   }
}
