/*
 * Click handler bound to one row of a FolderAdapter. On click it forwards the stored position to
 * the adapter's OnItemClickListener, reading the listener from the adapter at click time, so a
 * listener set after binding is still used.
 */
package app.language.picker;

import android.view.View;
import kotlin.jvm.internal.Intrinsics;


/**
 * Passes the row position fixed at construction to the owner's listener. The index does not follow
 * later shifts in items.
 */
public final class FolderRowClickListener implements View.OnClickListener {
    public final int position;
    public final FolderAdapter owner;

    public FolderRowClickListener(FolderAdapter folderAdapter, int position) {
        this.owner = folderAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FolderAdapter folderAdapter = this.owner;
        // Clicks are dropped while no listener is set.
        if (folderAdapter.listener != null) {
            // The item is fetched before the callback, so a position no longer inside items throws
            // IndexOutOfBoundsException and the listener is not called.
            folderAdapter.items.get(this.position).getName();
            FolderAdapter.OnItemClickListener onItemClickListener = this.owner.listener;
            Intrinsics.checkNotNull(onItemClickListener);
            onItemClickListener.onItemClick(this.position);
        }
    }
}
