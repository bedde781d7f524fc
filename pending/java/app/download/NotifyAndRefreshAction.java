package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NotifyAndRefreshAction extends Lambda implements Function0<Unit> {

    public final AdapterHolder holder;
    public final Ref.BooleanRef oldRef;
    public final Ref.BooleanRef newRef;

    public NotifyAndRefreshAction(AdapterHolder holder, Ref.BooleanRef oldRef, Ref.BooleanRef newRef) {
        super(0);
        this.holder = holder;
        this.oldRef = oldRef;
        this.newRef = newRef;
    }

    @Override
    public Object invoke() {
        // Refreshes the whole list first, then passes the old and new n values to the callback.
        this.holder.adapter.notifyDataSetChanged();
        this.holder.callback.d(this.oldRef.n, this.newRef.n);
        return Unit.INSTANCE;
    }
}
