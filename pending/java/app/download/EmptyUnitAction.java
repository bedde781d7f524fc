package app.download;

public final class EmptyUnitAction extends w.p.c.i implements w.p.b.a<w.k> {
    /**
     * Shared do-nothing callback; a() returns w.k.a and has no side effects.
     */
    public static final EmptyUnitAction instance = new EmptyUnitAction();

    public EmptyUnitAction() {
        super(0);
    }

    @Override
    public Object a() {
        return w.k.a;
    }
}
