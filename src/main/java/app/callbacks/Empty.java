package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callback for CreateLoggedUserCoroutine that does nothing.
 */
public final class Empty extends Lambda<Unit> implements Function0<Unit> {
    public static final Empty INSTANCE = new Empty();

    public Empty() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
