package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DeleteConfirmAction;

public final class CleanSweepAction extends w.p.c.i implements w.p.b.a<w.k> {
    public final DeleteConfirmAction adapterHolder;

    public CleanSweepAction(DeleteConfirmAction adapterHolder) {
        super(0);
        this.adapterHolder = adapterHolder;
    }

    @Override
    public Object a() {
        // Starts the repository sweep of recently visited data, giving RemoveItemAction3 this
        // action so it can reach adapterHolder.
        Repository.INSTANCE.cleanSweepRecentlyVisitedData(new RemoveItemAction3(this));
        return w.k.a;
    }
}
