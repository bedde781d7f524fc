package unnamed;

import android.util.Log;

import app.ads.AdNetwork;
import app.callbacks.AppConfig;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Same behavior as the dashboard version, but it reads the global AppConfig.adNetwork and logs
 * under the activity's tag.
 */
public final class PostLogAction extends Lambda implements Function0 {
   public final int kind;
   public final Object target;

   public PostLogAction(int kind, Object target) {
      super(0);
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      Unit unit = Unit.INSTANCE;
      switch(this.kind) {
      case 0:
         Log.d(((PostActivity)this.target).tag, "onFinish: " + AppConfig.adNetwork);
         return unit;
      case 1:
         Log.d(((PostActivity)this.target).tag, "failed: failed: " + AppConfig.adNetwork);
         AdNetwork network = AppConfig.adNetwork;
         // ordinal() == 1 depends on AdNetwork's declaration order. A null adNetwork only logs.
         if (network != null && network.ordinal() == 1) {
            Log.d(((PostActivity)this.target).tag, "failed: failed: " + AppConfig.adNetwork);
            ((PostActivity)this.target).showInterstitialAd();
            return unit;
         }

         return unit;
      default:
         throw (RuntimeException)null;
      }
   }
}
