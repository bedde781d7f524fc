/*
 * Runs on the main thread after UpsertItemAction replaced an item. It tells the adapter which
 * index changed and reports the list size, unchanged by a replacement, to the task's count
 * listener.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyItemChangedAction extends Lambda<Unit> implements Function0<Unit> {
    public final UpsertItemAction upsertAction;
    public final int index;

    public NotifyItemChangedAction(UpsertItemAction upsertItemAction, int index) {
        super(0);
        this.upsertAction = upsertItemAction;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        this.upsertAction.parent.adapter.notifyItemChanged(this.index);
        InsertPostTaskBase task = this.upsertAction.parent;
        task.countListener.invoke(task.adapter.data.size());
        return Unit.INSTANCE;
    }
}
