/*
 * Zero-argument action that redraws the whole adapter held by an AdapterHolder and then reports
 * two Boolean values to the holder's two-argument callback. The values are read from the
 * BooleanRefs when invoke runs, so any updates made after construction are seen.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class NotifyAndRefreshAction extends Lambda<Unit> implements Function0<Unit> {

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
    public Unit invoke() {
        // Refreshes the whole list first, then passes the old and new element values to the callback.
        this.holder.adapter.notifyDataSetChanged();
        this.holder.callback.invoke(this.oldRef.element, this.newRef.element);
        return Unit.INSTANCE;
    }
}
