package app.download;

import android.content.Context;
import android.view.View;
import android.widget.TextView;


import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.afollestad.materialdialogs.MaterialDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressMessageDialog {
  public d dialog;

  /**
   * Builds the dialog at once from progress_dialog, putting text into its R.id.textView. Both
   * context and text must be non-null.
   */
  public ProgressMessageDialog(Context context, String text, boolean cancelable) {
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(text, "text");
    d dialog = new d(context, null, 2);
    d.b(dialog, 16.0F, null, 2);
    b.a.a.e.f(dialog, R.layout.progress_dialog, null, false, false, false, false, 62);
    View view = b.a.a.e.p(dialog).findViewById(R.id.textView);
    Intrinsics.checkNotNullExpressionValue(view, "getCustomView().findView\u2026<TextView>(R.id.textView)");
    ((TextView) view).setText(text);
    dialog.a(cancelable);
    this.dialog = dialog;
  }
}
