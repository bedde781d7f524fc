package app.download;

import android.widget.FrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleHostAction extends Lambda implements Function1<Boolean, Unit> {
    public final ResultReloader owner;

    public ToggleHostAction(ResultReloader resultReloader) {
        super(1);
        this.owner = resultReloader;
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        MostVisitedFragment fragment = this.owner.fragment;
        FrameLayout layout = MostVisitedFragment.frameLayout;
        // Sets the host view model's target from the owner before calling updateState(false,
        // null); keep this order.
        fragment.getHostViewModel().target.i(this.owner.target);
        this.owner.fragment.getHostViewModel().updateState(false, null);
        return Unit.INSTANCE;
    }
}
