package app.download;

public final class BooleanNoOpAction extends w.p.c.i implements w.p.b.l<Boolean, w.k> {
    /**
     * Shared callback that ignores its Boolean; a null argument still throws on unboxing.
     */
    public static final BooleanNoOpAction instance = new BooleanNoOpAction();

    public BooleanNoOpAction() {
        super(1);
    }

    @Override
    public Object e(Object obj) {
        ((Boolean) obj).booleanValue();
        return w.k.a;
    }
}
