package app.download;

import java.util.List;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$insertRecentlyVisitedItems$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class InsertRecentItemsCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final w.p.b.l callback;
    public final List items;

    public InsertRecentItemsCoroutine(List list, w.p.b.l callback, d completion) {
        super(2, completion);
        this.items = list;
        this.callback = callback;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        List items = this.items;
        w.p.b.l callback = this.callback;
        completion.getContext();
        w.k unit = w.k.a;
        b.g.b.d.a.m0(unit);
        boolean failure = false;
        try {
            Repository.getRecentVisitedDao(Repository.INSTANCE).insertNewRecentlyVisitedItems(items);
        } catch (Exception e) {
            e.printStackTrace();
            failure = true;
        }
        // Runs after the try so either outcome reaches the caller exactly once.
        callback.e(failure);
        return unit;
    }

    @Override
    public final Object f(Object result) {
        b.g.b.d.a.m0(result);
        boolean failure = false;
        try {
            Repository.getRecentVisitedDao(Repository.INSTANCE).insertNewRecentlyVisitedItems(items);
        } catch (Exception e) {
            e.printStackTrace();
            failure = true;
        }
        callback.e(failure);
        return w.k.a;
    }

    @Override
    public final d<w.k> a(Object value, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d) new InsertRecentItemsCoroutine(items, callback, completion);
    }
}
