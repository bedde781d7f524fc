package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Notifies the adapter that the row at position was removed and reports the new item count. The
 * data list must already have lost that item.
 */
public final class RemoveItemAction2 extends Lambda<Unit> implements Function0<Unit> {
    public final RecentsAdapter parent;
    public final int position;

    public RemoveItemAction2(RecentsAdapter recentsAdapter, int i) {
        super(0);
        this.parent = recentsAdapter;
        this.position = i;
    }

    @Override
    public Unit invoke() {
        this.parent.adapter.notifyItemRemoved(this.position);
        RecentsAdapter recentsAdapter = this.parent;
        recentsAdapter.countListener.invoke(recentsAdapter.adapter.data.size());
        return Unit.INSTANCE;
    }
}
