package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final ItemListAdapter parent;

    public AddItemAction(ItemListAdapter itemListAdapter) {
        super(0);
        this.parent = itemListAdapter;
    }

    /**
     * Same upsert as UpsertItemAction: replace the equal item in place, otherwise add it at index
     * 0. The row notice then runs on the main thread.
     */
    @Override
    public Unit invoke() {
        int indexOf = this.parent.adapter.data.indexOf(this.parent.item);
        // indexOf returns -1 when no equal item is in the list.
        if (indexOf > -1) {
            ItemListAdapter itemListAdapter = this.parent;
            itemListAdapter.adapter.data.set(indexOf, itemListAdapter.item);
            Repository.INSTANCE.runOnMainThread(new ChangedItemAction(this, indexOf));
            return Unit.INSTANCE;
        }
        ItemListAdapter itemListAdapter2 = this.parent;
        itemListAdapter2.adapter.data.add(0, itemListAdapter2.item);
        Repository.INSTANCE.runOnMainThread(new InsertedItemAction(this));
        return Unit.INSTANCE;
    }
}
