/*
 * Acts as a Koin definition lambda: given the resolving Scope, it looks up the Context registered
 * there and wraps it in a fresh PrefsStore, ignoring the definition parameters.
 */
package app.download;

import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Singleton factory. Each call builds a new PrefsStore from the Context obtained from its first
 * argument.
 */
public final class ContextFactory extends Lambda<PrefsStore> implements Function2<Scope, DefinitionParameters, PrefsStore> {
    public static final ContextFactory INSTANCE;

    static {
        INSTANCE = new ContextFactory();
    }

    public ContextFactory() {
        // Arity 2 matches the Function2 shape of Scope plus DefinitionParameters.
        super(2);
    }

    @Override
    public PrefsStore invoke(final Scope scope, final DefinitionParameters params) {
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(params, "it");
        // No qualifier and no parameters are passed, so the unqualified Context definition in the
        // scope is used.
        return new PrefsStore((Context) scope.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
    }
}
