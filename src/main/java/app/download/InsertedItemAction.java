/*
 * Main-thread follow-up to AddItemAction's insert branch. It notifies the adapter of a new row at
 * position 0, where the item was added, then reports the larger list size to the count listener.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsertedItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final AddItemAction addAction;

    public InsertedItemAction(AddItemAction addItemAction) {
        super(0);
        this.addAction = addItemAction;
    }

    @Override
    public Unit invoke() {
        this.addAction.parent.adapter.notifyItemInserted(0);
        InsertPostTaskBase task = this.addAction.parent;
        task.countListener.invoke(task.adapter.data.size());
        return Unit.INSTANCE;
    }
}
