/*
 * Koin definition function for DownloadViewModel. It ignores both the scope and the parameters, so
 * each invocation returns an instance with default state.
 */
package app.download;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/** Creates a new DownloadViewModel. */
public final class ViewModelCreator extends Lambda<DownloadViewModel> implements Function2<Scope, DefinitionParameters, DownloadViewModel> {
    /**
     * Holds no state, so one shared instance serves as the definition.
     */
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {
        super(2);
    }

    @Override
    public DownloadViewModel invoke(Scope receiver, DefinitionParameters it) {
        return new DownloadViewModel();
    }
}
