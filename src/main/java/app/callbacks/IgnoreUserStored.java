/*
 * A zero-argument Kotlin function with no effect; the single shared INSTANCE can be passed
 * wherever this callback is required.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared callback for CreateLoggedUserCoroutine that does nothing.
 */
public final class IgnoreUserStored extends Lambda<Unit> implements Function0<Unit> {
    public static final IgnoreUserStored INSTANCE = new IgnoreUserStored();

    public IgnoreUserStored() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
