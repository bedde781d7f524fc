package app.download;

import java.util.List;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadPostsData$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class LoadPostsCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final w.p.b.l callback;

    public LoadPostsCoroutine(w.p.b.l callback, d completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object obj, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d) new LoadPostsCoroutine(this.callback, completion);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        // Builds a fresh instance bound to completion and runs f on it with w.k.a, so the read
        // happens before d returns.
        LoadPostsCoroutine coroutine = new LoadPostsCoroutine(this.callback, completion);
        w.k unit = w.k.a;
        coroutine.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        w.k unit = w.k.a;
        b.g.b.d.a.m0(obj);
        try {
            // getAll runs before LoadSuccessCoroutine is built, so a DAO exception lands in the
            // catch and reports null.
            b.g.b.d.a.Q(Repository.mainScope, null, null, new LoadSuccessCoroutine(this, Repository.getSavedPostsDao(Repository.INSTANCE).getAll(), null), 3, null);
        } catch (Exception e) {
            e.printStackTrace();
            b.g.b.d.a.Q(Repository.mainScope, null, null, new LoadFailureCoroutine(this, null), 3, null);
        }
        return unit;
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadPostsData$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class LoadSuccessCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
        public final List posts;
        public final LoadPostsCoroutine outer;

        public LoadSuccessCoroutine(LoadPostsCoroutine loadPostsCoroutine, List list, d completion) {
            super(2, completion);
            this.outer = loadPostsCoroutine;
            this.posts = list;
        }

        @Override
        public final d<w.k> a(Object obj, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d) new LoadSuccessCoroutine(this.outer, this.posts, completion);
        }

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            LoadPostsCoroutine outer = this.outer;
            List posts = this.posts;
            completion.getContext();
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            outer.callback.e(posts);
            return unit;
        }

        @Override
        public final Object f(Object obj) {
            w.k unit = w.k.a;
            b.g.b.d.a.m0(obj);
            this.outer.callback.e(this.posts);
            return unit;
        }
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadPostsData$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class LoadFailureCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
        public final LoadPostsCoroutine outer;

        public LoadFailureCoroutine(LoadPostsCoroutine loadPostsCoroutine, d completion) {
            super(2, completion);
            this.outer = loadPostsCoroutine;
        }

        @Override
        public final d<w.k> a(Object obj, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d) new LoadFailureCoroutine(this.outer, completion);
        }

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            LoadPostsCoroutine outer = this.outer;
            completion.getContext();
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            outer.callback.e(null);
            return unit;
        }

        @Override
        public final Object f(Object obj) {
            w.k unit = w.k.a;
            b.g.b.d.a.m0(obj);
            this.outer.callback.e(null);
            return unit;
        }
    }
}
