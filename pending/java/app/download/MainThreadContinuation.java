package app.download;

import w.m.d;

@w.m.j.a.e(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$runOnMainThread$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MainThreadContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    public final w.p.b.a callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        var unit = w.k.a;
        b.g.b.d.a.m0(unit);
        // Any exception from callback is not caught here.
        callback.a();
        return unit;
    }

    @Override
    public final Object f(Object object) {
        b.g.b.d.a.m0(object);
        callback.a();
        return w.k.a;
    }

    public MainThreadContinuation(w.p.b.a callback, d completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object object, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        d instance = new MainThreadContinuation(callback, completion);
        return (d<w.k>) instance;
    }
}
