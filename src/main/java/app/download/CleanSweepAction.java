package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DeleteConfirmAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CleanSweepAction extends Lambda<Unit> implements Function0<Unit> {
    public final DeleteConfirmAction adapterHolder;

    public CleanSweepAction(DeleteConfirmAction adapterHolder) {
        super(0);
        this.adapterHolder = adapterHolder;
    }

    @Override
    public Unit invoke() {
        // Takes the row out of the adapter on a worker, giving RemoveItemAction3 this action so it
        // can reach adapterHolder.
        Repository.INSTANCE.runInAWorker(new RemoveItemAction3(this));
        return Unit.INSTANCE;
    }
}
