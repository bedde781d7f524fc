/*
 * First step of removing a post from the list for a DeleteConfirmAction: it queues
 * RemoveListItemAction on a worker, and the final NotifyListItemRemovedAction reaches the adapter
 * and delete listener back through this object's confirmAction.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DeleteConfirmAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListPostRemoveAction extends Lambda<Unit> implements Function0<Unit> {
    public final DeleteConfirmAction confirmAction;

    public ListPostRemoveAction(DeleteConfirmAction confirmAction) {
        super(0);
        this.confirmAction = confirmAction;
    }

    @Override
    public Unit invoke() {
        // Takes the row out of the adapter on a worker, giving RemoveListItemAction this action so
        // it can reach confirmAction.
        Repository.INSTANCE.runInAWorker(new RemoveListItemAction(this));
        return Unit.INSTANCE;
    }
}
