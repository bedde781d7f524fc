/*
 * A zero-argument Kotlin function that returns Unit and has no effect, for places where a callback
 * must be given but nothing should happen.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Stateless third callback for PostAdLoadedCallback; the shared INSTANCE does nothing.
 */
public final class IgnorePostAdShown extends Lambda<Unit> implements Function0<Unit> {
    public static final IgnorePostAdShown INSTANCE = new IgnorePostAdShown();

    public IgnorePostAdShown() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
