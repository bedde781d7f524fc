package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpsertItemAction extends Lambda<Unit> implements Function0<Unit> {
    public final ItemListAdapter parent;

    public UpsertItemAction(ItemListAdapter itemListAdapter) {
        super(0);
        this.parent = itemListAdapter;
    }

    /**
     * Replaces the item in place if it is present, otherwise adds it at the top. The adapter
     * notice is always posted to the main thread after the data changes.
     */
    @Override
    public Unit invoke() {
        // indexOf uses equals, so an equal but distinct item counts as present and is overwritten.
        int indexOf = this.parent.adapter.data.indexOf(this.parent.item);
        if (indexOf > -1) {
            ItemListAdapter itemListAdapter = this.parent;
            itemListAdapter.adapter.data.set(indexOf, itemListAdapter.item);
            Repository.INSTANCE.runOnMainThread(new NotifyItemChangedAction(this, indexOf));
            return Unit.INSTANCE;
        }
        ItemListAdapter itemListAdapter2 = this.parent;
        itemListAdapter2.adapter.data.add(0, itemListAdapter2.item);
        Repository.INSTANCE.runOnMainThread(new NotifyItemInsertedAction(this));
        return Unit.INSTANCE;
    }
}
