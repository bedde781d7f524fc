/*
 * Follow-up to an UpdatePhotoPostTaskBase task: redraws one changed row and reports the item count
 * through the task's callback.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyPhotoPostChangedAction extends Lambda<Unit> implements Function0<Unit> {
    public final UpdatePhotoPostTaskBase holder;
    /**
     * Index of the changed row in the adapter's data.
     */
    public final int position;

    public NotifyPhotoPostChangedAction(UpdatePhotoPostTaskBase task, int position) {
        super(0);
        this.holder = task;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        // Redraws only the changed row, then reports the adapter's current item count to the
        // callback.
        this.holder.adapter.notifyItemChanged(this.position);
        UpdatePhotoPostTaskBase task = this.holder;
        task.callback.invoke(task.adapter.data.size());
        return Unit.INSTANCE;
    }
}
