/*
 * Zero-argument Kotlin function singleton whose invoke only returns Unit, for callers that need an
 * empty action.
 */
package app.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpUnit extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpUnit INSTANCE = new NoOpUnit();

    public NoOpUnit() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
