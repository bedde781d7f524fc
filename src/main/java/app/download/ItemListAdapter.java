package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DataAdapter.insertItemAtStart's worker task: keeps only a post of the adapter's display type and
 * hands it to AddItemAction or UpsertItemAction.
 */
public final class ItemListAdapter extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final LinkParseResult item;
    public final Function1<? super Integer, Unit> countListener;

    public ItemListAdapter(DataAdapter adapter, LinkParseResult item, Function1<? super Integer, Unit> countListener) {
        super(0);
        this.adapter = adapter;
        this.item = item;
        this.countListener = countListener;
    }

    public Unit invoke() {
        // Ordinal 0 keeps photo posts and ordinal 1 keeps video posts. Any other
        // display type adds nothing.
        int ordinal = adapter.adapterDataDisplayType.ordinal();
        if (ordinal != 0) {
            if (ordinal == 1) {
                if (item.isVideoPost()) {
                    Repository.INSTANCE.runInAWorker(new AddItemAction(this));
                }
            }
        } else {
            if (item.isPhotoPost()) {
                Repository.INSTANCE.runInAWorker(new UpsertItemAction(this));
            }
        }
        return Unit.INSTANCE;
    }
}
