/*
 * Closes a dialog on a click through a shared reference cell, so the dialog can be stored in the
 * cell after the listener is created.
 */
package app.media;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Ref;

/* Dismisses the dialog held by the captured reference. */
public final class DismissDialogListener implements View.OnClickListener {
    public final Ref.ObjectRef dialogRef;

    @Override
    public final void onClick(View view) {
        ((Dialog) dialogRef.element).dismiss();
    }

    public DismissDialogListener(Ref.ObjectRef dialogRef) {
        this.dialogRef = dialogRef;
    }
}
