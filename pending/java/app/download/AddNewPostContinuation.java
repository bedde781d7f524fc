package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$addNewPost$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class AddNewPostContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    public final LinkParseResult post;
    public final w.p.b.l callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        AddNewPostContinuation instance = new AddNewPostContinuation(completion,
                post, callback);
        return instance.f(w.k.a);
    }

    @Override
    public final Object f(Object result) {
        b.g.b.d.a.m0(result);
        w.p.c.n success = new w.p.c.n();
        // Stays false unless extraction, setPostId and the insert all complete without throwing.
        success.n = false;
        try {
            var postId = Repository.extractPostId(Repository.INSTANCE, post.getOriginalUrl());
            // Set before the insert so the stored row carries the same id that
            // getMatchingPostForUrl later derives from a URL.
            post.setPostId(postId);
            Repository.getPostMetaDataDao(Repository.INSTANCE).insertNewPost(post);
            success.n = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        var continuation = new AddNewPostCallback(success, null);
        b.g.b.d.a.Q(Repository.mainScope, null, null, continuation, 3, null);
        return w.k.a;
    }

    public AddNewPostContinuation(d completion, LinkParseResult post, w.p.b.l callback) {
        super(2, completion);
        this.post = post;
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object value, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d)
                new AddNewPostContinuation(completion, post, callback);
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$addNewPost$1$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class AddNewPostCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

        private final w.p.c.n success;

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            callback.e(success.n);
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.g.b.d.a.m0(result);
            callback.e(success.n);
            return w.k.a;
        }

        @Override
        public final d<w.k> a(Object value, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d)
                    new AddNewPostCallback(success, completion);
        }

        AddNewPostCallback(w.p.c.n success, d completion) {
            super(2, completion);
            this.success = success;
        }
    }
}
