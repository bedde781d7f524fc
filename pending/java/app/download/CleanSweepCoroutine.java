package app.download;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$cleanSweepRecentlyVisitedData$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class CleanSweepCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final w.p.b.a callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        w.p.b.a callback = this.callback;
        completion.getContext();
        w.k unit = w.k.a;
        b.g.b.d.a.m0(unit);
        // Deletes every recently visited row before the callback runs, so the callback is reached
        // only after the delete returns.
        Repository.getRecentVisitedDao(Repository.INSTANCE).deleteAll();
        callback.a();
        return unit;
    }

    @Override
    public final Object f(Object result) {
        // d and f perform the same delete-then-callback sequence; keep them in step when changing
        // either.
        b.g.b.d.a.m0(result);
        Repository.getRecentVisitedDao(Repository.INSTANCE).deleteAll();
        callback.a();
        return w.k.a;
    }

    public CleanSweepCoroutine(w.p.b.a callback, d completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object value, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d) new CleanSweepCoroutine(callback, completion);
    }
}
