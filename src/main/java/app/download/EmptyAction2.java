package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction2 extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Shared callback that does nothing and returns Unit.INSTANCE; reuse this instance.
     */
    public static final EmptyAction2 instance = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }

}
