/*
 * Refreshes one adapter row of an UpdateVideoPostTaskBase, then reports the adapter's current data
 * size to that task's callback.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyItemChangedAltAction extends Lambda<Unit> implements Function0<Unit> {
    public final UpdateVideoPostTaskBase holder;
    public final int position;

    public NotifyItemChangedAltAction(UpdateVideoPostTaskBase task, int position) {
        super(0);
        this.holder = task;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        this.holder.adapter.notifyItemChanged(this.position);
        UpdateVideoPostTaskBase task = this.holder;
        // The size is read after notifyItemChanged; for example, a list of 5 items passes 5
        // whatever position changed.
        task.callback.invoke(task.adapter.data.size());
        return Unit.INSTANCE;
    }
}
