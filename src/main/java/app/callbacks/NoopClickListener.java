/*
 * Dialog button listener whose onClick does nothing, exposed as one shared INSTANCE.
 */
package app.callbacks;

import android.content.DialogInterface;

public final class NoopClickListener implements DialogInterface.OnClickListener {
    public static final NoopClickListener INSTANCE = new NoopClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
    }
}
