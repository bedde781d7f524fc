/*
 * Shared one-argument callback that ignores the Boolean it gets and returns Unit; a null argument
 * still throws NullPointerException when unboxed.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanNoOpAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final BooleanNoOpAction instance = new BooleanNoOpAction();

    public BooleanNoOpAction() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
