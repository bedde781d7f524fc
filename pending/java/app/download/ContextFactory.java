package app.download;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Singleton factory. Each call builds a new AppComponent from the Context obtained from its first
 * argument.
 */
public final class ContextFactory extends Lambda implements Function2<y.a.b.o.a, y.a.b.l.a, AppComponent> {
    public static final ContextFactory INSTANCE;

    static {
        INSTANCE = new ContextFactory();
    }

    public ContextFactory() {
        super(2);
    }

    @Override
    public AppComponent invoke(final y.a.b.o.a scope, final y.a.b.l.a params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        return new AppComponent((Context) scope.b(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
