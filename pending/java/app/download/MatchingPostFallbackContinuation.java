package app.download;

import w.m.d;

@w.m.j.a.e(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$2",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MatchingPostFallbackContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    public final w.p.b.l callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        var completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        var unit = w.k.a;
        b.g.b.d.a.m0(unit);
        // Null stands for "no result". It matches what MatchingPostFailureCallback sends.
        callback.e(null);
        return unit;
    }

    @Override
    public final Object f(Object object) {
        b.g.b.d.a.m0(object);
        callback.e(null);
        return w.k.a;
    }

    public MatchingPostFallbackContinuation(w.p.b.l callback, d completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object object, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        d instance = new MatchingPostFallbackContinuation(callback, completion);
        return (d<w.k>) instance;
    }
}
