package app.download;

import android.widget.FrameLayout;

public final class ToggleHostAction extends w.p.c.i implements w.p.b.l<Boolean, w.k> {
    public final ResultReloader owner;

    public ToggleHostAction(ResultReloader resultReloader) {
        super(1);
        this.owner = resultReloader;
    }

    @Override
    public Object e(Object obj) {
        ((Boolean) obj).booleanValue();
        MostVisitedFragment fragment = this.owner.fragment;
        FrameLayout layout = MostVisitedFragment.frameLayout;
        // Sets the host view model's target from the owner before calling updateState(false,
        // null); keep this order.
        fragment.getHostViewModel().target.i(this.owner.target);
        this.owner.fragment.getHostViewModel().updateState(false, null);
        return w.k.a;
    }
}
