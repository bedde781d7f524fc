package app.download;

public final class NotifyAndRefreshAction extends w.p.c.i implements w.p.b.a<w.k> {

    public final AdapterHolder holder;
    public final w.p.c.n oldRef;
    public final w.p.c.n newRef;

    public NotifyAndRefreshAction(AdapterHolder holder, w.p.c.n oldRef, w.p.c.n newRef) {
        super(0);
        this.holder = holder;
        this.oldRef = oldRef;
        this.newRef = newRef;
    }

    @Override
    public Object a() {
        // Refreshes the whole list first, then passes the old and new n values to the callback.
        this.holder.adapter.notifyDataSetChanged();
        this.holder.callback.d(this.oldRef.n, this.newRef.n);
        return w.k.a;
    }
}
