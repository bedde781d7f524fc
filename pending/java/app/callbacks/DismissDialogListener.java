package app.callbacks;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses whatever Dialog dialogRef holds at click time; any other type fails the cast.
 */
public final class DismissDialogListener implements View.OnClickListener {
    public final w.p.c.p_2 dialogRef;

    public DismissDialogListener(w.p.c.p_2 dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ((Dialog) this.dialogRef.n).dismiss();
    }
}
