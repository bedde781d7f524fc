package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless third callback for PostAdLoadedCallback; the shared INSTANCE does nothing.
 */
public final class NoOpAction3 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    public NoOpAction3() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
