package app.download;

import w.m.d;

@w.m.j.a.e(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$runInAWorker$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class WorkerContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    public final w.p.b.a callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        var unit = w.k.a;
        b.g.b.d.a.m0(unit);
        // d and f both call the action, so it runs once whichever of them is used.
        callback.a();
        return unit;
    }

    @Override
    public final Object f(Object object) {
        b.g.b.d.a.m0(object);
        callback.a();
        return w.k.a;
    }

    public WorkerContinuation(w.p.b.a callback, d completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object object, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        d instance = new WorkerContinuation(callback, completion);
        return (d<w.k>) instance;
    }
}
