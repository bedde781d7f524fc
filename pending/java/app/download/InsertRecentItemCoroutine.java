package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$insertRecentlyVisitedItem$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class InsertRecentItemCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final w.p.b.l callback;
    public final RecentsVisitedItem item;

    public InsertRecentItemCoroutine(RecentsVisitedItem recentsVisitedItem, w.p.b.l callback, d completion) {
        super(2, completion);
        this.item = recentsVisitedItem;
        this.callback = callback;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        RecentsVisitedItem item = this.item;
        w.p.b.l callback = this.callback;
        completion.getContext();
        w.k unit = w.k.a;
        b.g.b.d.a.m0(unit);
        boolean failure = false;
        try {
            Repository.getRecentVisitedDao(Repository.INSTANCE).insertNewRecentlyVisitedItem(item);
        } catch (Exception e) {
            e.printStackTrace();
            failure = true;
        }
        // Called outside the try so a failed insert still notifies the caller.
        callback.e(failure);
        return unit;
    }

    // Same body as d; change both together.
    @Override
    public final Object f(Object result) {
        b.g.b.d.a.m0(result);
        boolean failure = false;
        try {
            Repository.getRecentVisitedDao(Repository.INSTANCE).insertNewRecentlyVisitedItem(item);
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
        return (d<w.k>) (d) new InsertRecentItemCoroutine(item, callback, completion);
    }
}
