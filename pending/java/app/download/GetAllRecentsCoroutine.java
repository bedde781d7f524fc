package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

import java.util.List;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getAllRecentsOnlyAndDontFObserveThem$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class GetAllRecentsCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final w.p.b.l callback;

    public GetAllRecentsCoroutine(w.p.b.l callback, d completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        w.p.b.l callback = this.callback;
        completion.getContext();
        w.k unit = w.k.a;
        b.g.b.d.a.m0(unit);
        try {
            callback.e(Repository.getRecentVisitedDao(Repository.INSTANCE).getAllOnly());
        } catch (Exception e) {
            e.printStackTrace();
            callback.e(null);
        }
        return unit;
    }

    // Mirrors d; both deliver exactly one callback, either the list or null.
    @Override
    public final Object f(Object result) {
        b.g.b.d.a.m0(result);
        try {
            List<RecentsVisitedItem> list = Repository.getRecentVisitedDao(Repository.INSTANCE).getAllOnly();
            callback.e(list);
        } catch (Exception e) {
            e.printStackTrace();
            callback.e(null);
        }
        return w.k.a;
    }

    @Override
    public final d<w.k> a(Object value, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d) new GetAllRecentsCoroutine(callback, completion);
    }
}
