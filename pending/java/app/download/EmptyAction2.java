package app.download;

public final class EmptyAction2 extends w.p.c.i implements w.p.b.a<w.k> {
    /**
     * Shared callback that does nothing and returns w.k.a; reuse this instance.
     */
    public static final EmptyAction2 instance = new EmptyAction2();

    public EmptyAction2() {
        super(0);
    }

    @Override
    public Object a() {
        return w.k.a;
    }

}
