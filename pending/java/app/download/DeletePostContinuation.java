package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.SavedPostsDao;
import com.velvolor.instaparsingengine.LinkParseResult;

import w.m.d;

@w.m.j.a.e(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$delePostByPostId$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeletePostContinuation extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    public final LinkParseResult post;
    public final w.p.b.a callback;

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        DeletePostContinuation instance = new DeletePostContinuation(post, callback, completion);
        return instance.f(w.k.a);
    }

    @Override
    public final Object f(Object result) {
        b.g.b.d.a.m0(result);
        try {
            // delete the post by postId
            SavedPostsDao dao = Repository.getPostMetaDataDao(Repository.INSTANCE);
            // Any exception here, whether from the null check on postId, the DAO getter or
            // deletePost, goes to the failure branch.
            String postId = post.getPostId();
            w.p.c.h.c(postId);
            dao.deletePost(postId);

            // Built only after deletePost returns, so it marks a completed delete. The callback it
            // runs is the same as on failure.
            DeletePostSuccessCallback continuation = new DeletePostSuccessCallback(null);
            b.g.b.d.a.Q(Repository.mainScope, null, null, continuation, 3, null);
        } catch (Exception e) {
            e.printStackTrace();
            // The error is only printed. The caller gets the same no-argument callback as on
            // success.
            DeletePostFailureCallback continuation = new DeletePostFailureCallback(null);
            b.g.b.d.a.Q(Repository.mainScope, null, null, continuation, 3, null);
        }
        return w.k.a;
    }

    public DeletePostContinuation(LinkParseResult post, w.p.b.a callback, d completion) {
        super(2, completion);
        this.post = post;
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object value, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d)
                new DeletePostContinuation(post, callback, completion);
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$delePostByPostId$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class DeletePostFailureCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            callback.a();
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.g.b.d.a.m0(result);
            callback.a();
            return w.k.a;
        }

        @Override
        public final d<w.k> a(Object value, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d)
                    new DeletePostFailureCallback(completion);
        }

        DeletePostFailureCallback(d completion) {
            super(2, completion);
        }
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$delePostByPostId$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class DeletePostSuccessCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            callback.a();
            return unit;
        }

        @Override
        public final Object f(Object result) {
            b.g.b.d.a.m0(result);
            callback.a();
            return w.k.a;
        }

        @Override
        public final d<w.k> a(Object value, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d)
                    new DeletePostSuccessCallback(completion);
        }

        DeletePostSuccessCallback(d completion) {
            super(2, completion);
        }
    }
}
