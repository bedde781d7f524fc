package app.download;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Creates a new DownloadViewModel. */
public final class ViewModelCreator extends Lambda implements Function2<y.a.b.o.a, y.a.b.l.a, DownloadViewModel> {
    /**
     * A shared stateless factory. Both arguments are ignored, and each call builds a fresh
     * DownloadViewModel.
     */
    public static final ViewModelCreator INSTANCE = new ViewModelCreator();

    public ViewModelCreator() {
        super(2);
    }

    @Override
    public DownloadViewModel invoke(y.a.b.o.a receiver, y.a.b.l.a it) {
        return new DownloadViewModel();
    }
}
