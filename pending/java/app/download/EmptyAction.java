package app.download;

/**
 * A no-argument action that does nothing. Use the shared INSTANCE.
 */
public final class EmptyAction extends w.p.c.i implements w.p.b.a<w.k> {

    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object a() {
        return w.k.a;
    }

    public EmptyAction() {
        super(0);
    }
}
