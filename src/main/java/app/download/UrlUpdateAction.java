package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Queued opening action. value 0 reads get and fileName as Ref.ObjectRef holders, and value 1
 * reads them as plain strings.
 */
public final class UrlUpdateAction extends Lambda<Unit> implements Function0<Unit> {
    public final Object get;
    public final Object fileName;
    public final int value;

    @Override
    public final Unit invoke() {
        final AppState.ConnectionOpener opener = AppState.ConnectionOpener.INSTANCE;
        switch (this.value) {
            default: {
                // Any other value throws a NullPointerException.
                throw null;
            }
            case 1: {
                final String s = (String) this.get;
                // A null video URL opens nothing.
                if (s != null) {
                    opener.openConnection(s, (String) this.fileName);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                opener.openConnection((String) ((Ref.ObjectRef) this.get).element, (String) ((Ref.ObjectRef) this.fileName).element);
                return Unit.INSTANCE;
            }
        }
    }

    public UrlUpdateAction(int value, Object get, Object fileName) {
        super(0);
        this.value = value;
        this.get = get;
        this.fileName = fileName;
    }
}
