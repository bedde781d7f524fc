/*
 * Final step of DataAdapter.deletePost, reading adapter and countListener from the task that
 * created it.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Notifies the adapter that the row at position was removed and reports the new item count. The
 * data list must already have lost that item.
 */
public final class NotifyItemRemovedAction extends Lambda<Unit> implements Function0<Unit> {
    public final DeletePostTaskBase parent;
    public final int position;

    public NotifyItemRemovedAction(DeletePostTaskBase task, int position) {
        super(0);
        this.parent = task;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        // The adapter is notified before the count goes out; with 5 posts, deleting index 2
        // notifies position 2 and reports 4.
        this.parent.adapter.notifyItemRemoved(this.position);
        DeletePostTaskBase task = this.parent;
        task.countListener.invoke(task.adapter.data.size());
        return Unit.INSTANCE;
    }
}
