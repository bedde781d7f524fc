/*
 * Handles clicks on a HomeFragment's link input: kind 0 empties linkEditText, and kind 1 passes
 * its current text to sendLinkToDownloadHandler with true as the second argument.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import app.download.HomeFragment;
import kotlin.jvm.internal.Intrinsics;

public final class LinkInputClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public LinkInputClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         ((HomeFragment)this.target).getBinding().linkEditText.setText("");
         return;
      case 1:
         HomeFragment fragment = (HomeFragment)this.target;
         EditText linkEditText = fragment.getBinding().linkEditText;
         Intrinsics.checkNotNullExpressionValue(linkEditText, "binding.linkEditText");
         // The text is read at click time, so an empty field passes an empty string.
         fragment.sendLinkToDownloadHandler(linkEditText.getText().toString(), true);
         return;
      default:
         throw (RuntimeException)null;
      }
   }
}
