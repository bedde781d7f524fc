package app.download;

public final class NotifyItemChangedAltAction extends w.p.c.i implements w.p.b.a<w.k> {
    public final ItemListHolder holder;
    public final int position;

    public NotifyItemChangedAltAction(ItemListHolder itemListHolder, int position) {
        super(0);
        this.holder = itemListHolder;
        this.position = position;
    }

    @Override
    public Object a() {
        // Updates just this position, then passes the adapter's new data size to the callback.
        this.holder.adapter.notifyItemChanged(this.position);
        ItemListHolder itemListHolder = this.holder;
        itemListHolder.callback.e(itemListHolder.adapter.data.size());
        return w.k.a;
    }
}
