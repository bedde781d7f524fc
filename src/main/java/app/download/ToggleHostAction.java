/*
 * Boolean callback that ignores its argument's value. Using the ResultReloader it was built with,
 * it pushes that reloader's target into the host view model's selectedLink and then posts a
 * message with false and null.
 */
package app.download;

import android.widget.FrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ToggleHostAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ResultReloader owner;

    public ToggleHostAction(ResultReloader resultReloader) {
        super(1);
        this.owner = resultReloader;
    }

    @Override
    public Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        // Unboxing above means a null argument throws NullPointerException before anything is set.
        HomeFragment fragment = this.owner.fragment;
        FrameLayout layout = HomeFragment.frameLayout;
        // Sets the host view model's selectedLink from the owner before calling postMessage(false,
        // null); keep this order.
        fragment.getHostViewModel().selectedLink.setValue(this.owner.target);
        this.owner.fragment.getHostViewModel().postMessage(false, null);
        return Unit.INSTANCE;
    }
}
