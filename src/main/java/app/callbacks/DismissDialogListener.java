/*
 * Click listener that dismisses whichever Dialog the shared Ref.ObjectRef holds at click time, so
 * the dialog can be set after construction.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;
import kotlin.jvm.internal.Ref;

public final class DismissDialogListener implements View.OnClickListener {
    public final Ref.ObjectRef dialogRef;

    public DismissDialogListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Dialog) this.dialogRef.element).dismiss();
    }
}
