/*
 * When invoked, hands a RemoveDataItemAction wrapping this action to Repository's runInAWorker;
 * that action removes the post from its adapter's data, reaching the view holder through the
 * parent link kept here.
 */
package app.download;

import app.download.DeleteClickListener.DeleteConfirmAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PostRemoveAction extends Lambda<Unit> implements Function0<Unit> {
    public final DeleteConfirmAction parent;

    @Override
    public Unit invoke() {
        Repository.INSTANCE.runInAWorker(new RemoveDataItemAction(this));
        return Unit.INSTANCE;
    }

    public PostRemoveAction(DeleteConfirmAction parent) {
        super(0);
        this.parent = parent;
    }
}
