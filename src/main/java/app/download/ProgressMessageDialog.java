/*
 * Builds a MaterialDialog with 16-unit rounded corners whose custom layout shows the given
 * message, and stores it in the public dialog field; the constructor itself does not show it.
 */
package app.download;

import com.afollestad.materialdialogs.customview.DialogCustomViewExtKt;
import android.content.Context;
import android.view.View;
import android.widget.TextView;


import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressMessageDialog {
  public MaterialDialog dialog;

  public ProgressMessageDialog(Context context, String text, boolean cancelable) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(text, "text");
    MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
    dialog.cornerRadius(16.0F, null);
    // The layout must be attached before getCustomView is called below, or there is no custom view
    // to search.
    DialogCustomViewExtKt.customView(dialog, R.layout.progress_dialog, null, false, false, false, false);
    View view = DialogCustomViewExtKt.getCustomView(dialog).findViewById(R.id.textView);
    Intrinsics.checkNotNullExpressionValue(view, "getCustomView().findView\u2026<TextView>(R.id.textView)");
    ((TextView) view).setText(text);
    // When false, the back button does not dismiss the dialog.
    dialog.cancelable(cancelable);
    this.dialog = dialog;
  }
}
