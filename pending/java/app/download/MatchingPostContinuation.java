package app.download;

import java.util.List;

import w.m.d;

@w.m.j.a.e(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MatchingPostContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    public final String url;
    public final w.p.b.l callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        var instance = new MatchingPostContinuation(url, callback, completion);
        return instance.f(w.k.a);
    }

    @Override
    public final Object f(Object result) {
        b.g.b.d.a.m0(result);
        try {
            // Uses the same extraction as addNewPost. A URL that fails extraction comes back whole
            // and is looked up as-is.
            String postId = Repository.extractPostId(Repository.INSTANCE, url);
            // The returned list is passed to callback as-is, whether empty or not.
            var matches = Repository.getPostMetaDataDao(Repository.INSTANCE).findHerNoMatterHowYouDoThat(postId);

            MatchingPostCallback continuation = new MatchingPostCallback(matches, null);
            b.g.b.d.a.Q(Repository.mainScope, null, null, continuation, 3, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from the getter or the query sends null to callback instead of a list.
            MatchingPostFailureCallback continuation = new MatchingPostFailureCallback(null);
            b.g.b.d.a.Q(Repository.mainScope, null, null, continuation, 3, null);
        }
        return w.k.a;
    }

    public MatchingPostContinuation(String url, w.p.b.l callback, d completion) {
        super(2, completion);
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object value, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d)
                new MatchingPostContinuation(url, callback, completion);
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class MatchingPostFailureCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            callback.e(null);
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.g.b.d.a.m0(result);
            callback.e(null);
            return w.k.a;
        }

        @Override
        public final d<w.k> a(Object value, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d)
                    new MatchingPostFailureCallback(completion);
        }

        MatchingPostFailureCallback(d completion) {
            super(2, completion);
        }
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class MatchingPostCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

        private final List matches;

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            callback.e(matches);
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.g.b.d.a.m0(result);
            callback.e(matches);
            return w.k.a;
        }

        @Override
        public final d<w.k> a(Object value, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            // The copy keeps the same list and binds it to the new completion.
            d continuation = new MatchingPostCallback(matches, completion);
            return (d<w.k>) continuation;
        }

        MatchingPostCallback(List matches, d completion) {
            super(2, completion);
            this.matches = matches;
        }
    }
}
