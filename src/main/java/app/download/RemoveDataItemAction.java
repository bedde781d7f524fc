/*
 * Removes the view holder's post from its adapter's data list and, if it was found, posts a
 * RemoveItemAction with the removed index to Repository's runOnMainThread so the view is updated.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveDataItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final PostRemoveAction parent;

    @Override
    public Unit invoke() {
        final DataAdapter.GridItemViewHolder holder = this.parent.parent.outer.holder;
        final int index = holder.adapter.data.indexOf(DataAdapter.GridItemViewHolder.getPost(holder));
        // indexOf uses equals and returns -1 when the post is absent, in which case nothing is
        // removed or notified; only the first matching element is removed.
        if (index > -1) {
            holder.adapter.data.remove(index);
            Repository.INSTANCE.runOnMainThread(new RemoveItemAction(this, index));
        }
        return Unit.INSTANCE;
    }

    public RemoveDataItemAction(PostRemoveAction parent) {
        super(0);
        this.parent = parent;
    }
}
