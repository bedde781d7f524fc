/*
 * Main-thread follow-up to UpsertItemAction's insert branch. It notifies the adapter of a new row
 * at position 0, where the item was placed, and passes the larger list size to the count listener.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyItemInsertedAction extends Lambda<Unit> implements Function0<Unit> {
    public final UpsertItemAction upsertAction;

    public NotifyItemInsertedAction(UpsertItemAction upsertItemAction) {
        super(0);
        this.upsertAction = upsertItemAction;
    }

    @Override
    public Unit invoke() {
        this.upsertAction.parent.adapter.notifyItemInserted(0);
        InsertPostTaskBase task = this.upsertAction.parent;
        task.countListener.invoke(task.adapter.data.size());
        return Unit.INSTANCE;
    }
}
