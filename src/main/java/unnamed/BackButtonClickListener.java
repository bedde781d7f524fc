/*
 * Click handler for a MainActivity whose kind, fixed at construction, picks the action: kind 0
 * hides the back layout in the binding, and kind 1 finishes the activity along with the activities
 * below it in the same task.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackButtonClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public BackButtonClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         RelativeLayout backLayout = ((MainActivity)this.target).getBinding().backRly;
         Intrinsics.checkNotNullExpressionValue(backLayout, "binding.backRly");
         backLayout.setVisibility(View.GONE);
         return;
      case 1:
         ((MainActivity)this.target).finishAffinity();
         return;
      default:
         // Any kind other than 0 or 1 throws, because throwing a null reference raises a
         // NullPointerException.
         throw (RuntimeException)null;
      }
   }
}
