/*
 * Adds the parent task's item to the front of its adapter's data list, or replaces it where it
 * already is. It then posts the matching changed or inserted notification to the main thread
 * through the repository.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpsertItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final InsertPostTaskBase parent;

    public UpsertItemAction(InsertPostTaskBase task) {
        super(0);
        this.parent = task;
    }

    @Override
    public Unit invoke() {
        // indexOf uses the item's equals, so an equal item already in the list is replaced instead
        // of added a second time.
        int indexOf = this.parent.adapter.data.indexOf(this.parent.item);
        if (indexOf > -1) {
            InsertPostTaskBase task = this.parent;
            task.adapter.data.set(indexOf, task.item);
            Repository.INSTANCE.runOnMainThread(new NotifyItemChangedAction(this, indexOf));
            return Unit.INSTANCE;
        }
        InsertPostTaskBase task = this.parent;
        // Inserting at index 0 keeps the newest item first and matches the position-0 notification
        // that follows.
        task.adapter.data.add(0, task.item);
        Repository.INSTANCE.runOnMainThread(new NotifyItemInsertedAction(this));
        return Unit.INSTANCE;
    }
}
