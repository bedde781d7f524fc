package app.download;

/**
 * Shared callback that unboxes the Boolean result and discards it. A null argument throws
 * NullPointerException during unboxing.
 */
public final class NoopBooleanCallback extends w.p.c.i implements w.p.b.l<Boolean, w.k> {
    public static final NoopBooleanCallback INSTANCE = new NoopBooleanCallback();

    public NoopBooleanCallback() {
        super(1);
    }

    @Override
    public Object e(Object obj) {
        ((Boolean) obj).booleanValue();
        return w.k.a;
    }
}
