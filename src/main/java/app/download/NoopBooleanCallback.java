/*
 * One-argument callback that unboxes the Boolean it gets and otherwise does nothing, shared as one
 * INSTANCE.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoopBooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final NoopBooleanCallback INSTANCE = new NoopBooleanCallback();

    public NoopBooleanCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        // Unboxing throws a NullPointerException when the argument is null.
        return Unit.INSTANCE;
    }
}
