/*
 * Updates the grid after a post was removed from the adapter's data: it notifies the adapter of
 * the removed position, then reports the deletion to the holder's GridPopupListener together with
 * whether the data list is now empty.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final RemoveDataItemAction parent;
    /**
     * The index the post had in the data list before it was removed.
     */
    public final int position;

    @Override
    public Unit invoke() {
        this.parent.parent.parent.outer.holder.adapter.notifyItemRemoved(this.position);
        final DataAdapter.GridItemViewHolder holder = this.parent.parent.parent.outer.holder;
        final GridPopupListener callbacks = holder.menuCallbacks;
        final LinkParseResult post = holder.post;
        if (post != null) {
            callbacks.onGridPopupDeleteClicked(post, holder.adapter.data.isEmpty());
            return Unit.INSTANCE;
        }
        // A null post throws UninitializedPropertyAccessException, after the adapter has already
        // been notified.
        Intrinsics.throwUninitializedPropertyAccessException("post");
        throw null;
    }

    public RemoveItemAction(RemoveDataItemAction parent, int position) {
        super(0);
        this.parent = parent;
        this.position = position;
    }
}
