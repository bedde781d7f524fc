/*
 * Wraps one deferred call to AppState.ConnectionOpener.openConnection as a no-argument Kotlin
 * function, so a URL and a file name can be captured now and the connection opened whenever invoke
 * runs. The kind passed to the constructor decides how the two Object fields are unpacked, so kind
 * and field types must agree or the casts fail.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Queued opening action. kind 0 reads url and fileName as Ref.ObjectRef holders, and kind 1
 * reads them as plain strings.
 */
public final class OpenConnectionAction extends Lambda<Unit> implements Function0<Unit> {
    public final Object url;
    public final Object fileName;
    public final int kind;

    @Override
    public final Unit invoke() {
        final AppState.ConnectionOpener opener = AppState.ConnectionOpener.INSTANCE;
        switch (this.kind) {
            default: {
                // Any other value throws a NullPointerException.
                throw null;
            }
            case 1: {
                final String videoUrl = (String) this.url;
                // A null video URL opens nothing.
                if (videoUrl != null) {
                    opener.openConnection(videoUrl, (String) this.fileName);
                }
                return Unit.INSTANCE;
            }
            case 0: {
                // The holders are read when invoke runs, not at construction, so a value written
                // into element after this action was built is the one that gets opened.
                opener.openConnection((String) ((Ref.ObjectRef) this.url).element, (String) ((Ref.ObjectRef) this.fileName).element);
                return Unit.INSTANCE;
            }
        }
    }

    public OpenConnectionAction(int kind, Object url, Object fileName) {
        super(0);
        this.kind = kind;
        this.url = url;
        this.fileName = fileName;
    }
}
