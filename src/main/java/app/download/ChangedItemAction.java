/*
 * Runs on the main thread after AddItemAction replaced an item. It tells the adapter which index
 * changed, then reports the list size through the task's count listener.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChangedItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final AddItemAction addAction;
    public final int index;

    public ChangedItemAction(AddItemAction addItemAction, int index) {
        super(0);
        this.addAction = addItemAction;
        this.index = index;
    }

    @Override
    public Unit invoke() {
        this.addAction.parent.adapter.notifyItemChanged(this.index);
        InsertPostTaskBase task = this.addAction.parent;
        // A replacement leaves the size unchanged, but the count is still passed again.
        task.countListener.invoke(task.adapter.data.size());
        return Unit.INSTANCE;
    }
}
