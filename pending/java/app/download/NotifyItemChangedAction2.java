package app.download;

public final class NotifyItemChangedAction2 extends w.p.c.i implements w.p.b.a<w.k> {
    public final FeedAdapterHolder holder;
    public final int position;

    public NotifyItemChangedAction2(FeedAdapterHolder feedAdapterHolder, int position) {
        super(0);
        this.holder = feedAdapterHolder;
        this.position = position;
    }

    @Override
    public Object a() {
        // Redraws only the changed row, then reports the adapter's current item count to the
        // callback.
        this.holder.adapter.notifyItemChanged(this.position);
        FeedAdapterHolder feedAdapterHolder = this.holder;
        feedAdapterHolder.callback.e(feedAdapterHolder.adapter.data.size());
        return w.k.a;
    }
}
