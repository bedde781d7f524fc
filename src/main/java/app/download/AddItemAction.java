/*
 * Adds the parent task's item to its adapter's data list, or replaces it if already present. It
 * then posts the matching adapter notification to the main thread through the repository.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final InsertPostTaskBase parent;

    public AddItemAction(InsertPostTaskBase task) {
        super(0);
        this.parent = task;
    }

    @Override
    public Unit invoke() {
        // indexOf relies on the item's equals, so a match means the item is already listed and
        // gets replaced in place instead of duplicated.
        int indexOf = this.parent.adapter.data.indexOf(this.parent.item);
        if (indexOf > -1) {
            InsertPostTaskBase task = this.parent;
            task.adapter.data.set(indexOf, task.item);
            Repository.INSTANCE.runOnMainThread(new ChangedItemAction(this, indexOf));
            return Unit.INSTANCE;
        }
        InsertPostTaskBase task = this.parent;
        // New items always go to index 0, so the follow-up notification is for position 0.
        task.adapter.data.add(0, task.item);
        Repository.INSTANCE.runOnMainThread(new InsertedItemAction(this));
        return Unit.INSTANCE;
    }
}
