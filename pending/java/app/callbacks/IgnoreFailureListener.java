package app.callbacks;

/**
 * Shared failure listener that receives the exception and does nothing further with it.
 */
public final class IgnoreFailureListener implements b.g.b.c.g.d {
    public static final IgnoreFailureListener INSTANCE = new IgnoreFailureListener();

    @Override
    public final void d(Exception exc) {
        w.p.c.h.e(exc, "it");
    }
}
