package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$createNewInstagramLoginedUser$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class CreateLoggedUserCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final w.p.b.a callback;
    public final InstagramUser user;

    public CreateLoggedUserCoroutine(InstagramUser user, w.p.b.a callback, d completion) {
        super(2, completion);
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final d<w.k> a(Object obj, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d) new CreateLoggedUserCoroutine(this.user, this.callback, completion);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        // Builds a fresh instance bound to the given completion and runs its body directly with
        // w.k.a.
        CreateLoggedUserCoroutine coroutine = new CreateLoggedUserCoroutine(this.user, this.callback, completion);
        w.k unit = w.k.a;
        coroutine.f(unit);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        b.g.b.d.a.m0(obj);
        try {
            // Encryption runs before the delete, so an encrypt failure leaves the previously
            // stored user in place.
            this.user.encrypt();
            // Delete before insert leaves at most one user row after success; if the insert
            // throws, the delete has already run.
            Repository.getInstagramUserDao(Repository.INSTANCE).deleteAll();
            Repository.getInstagramUserDao(Repository.INSTANCE).insertInstagramUser(this.user);
            b.g.b.d.a.Q(Repository.mainScope, null, null, new SaveSuccessCoroutine(this, null), 3, null);
        } catch (Exception e) {
            e.printStackTrace();
            // Failure still runs the same callback, launched on mainScope like the success path.
            b.g.b.d.a.Q(Repository.mainScope, null, null, new SaveFailureCoroutine(this, null), 3, null);
        }
        return w.k.a;
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$createNewInstagramLoginedUser$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class SaveSuccessCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
        public final CreateLoggedUserCoroutine outer;

        public SaveSuccessCoroutine(CreateLoggedUserCoroutine createLoggedUserCoroutine, d completion) {
            super(2, completion);
            this.outer = createLoggedUserCoroutine;
        }

        @Override
        public final d<w.k> a(Object obj, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d) new SaveSuccessCoroutine(this.outer, completion);
        }

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            CreateLoggedUserCoroutine outer = this.outer;
            completion.getContext();
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            outer.callback.a();
            return unit;
        }

        @Override
        public final Object f(Object obj) {
            w.k unit = w.k.a;
            b.g.b.d.a.m0(obj);
            this.outer.callback.a();
            return unit;
        }
    }

    @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$createNewInstagramLoginedUser$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class SaveFailureCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
        public final CreateLoggedUserCoroutine outer;

        public SaveFailureCoroutine(CreateLoggedUserCoroutine createLoggedUserCoroutine, d completion) {
            super(2, completion);
            this.outer = createLoggedUserCoroutine;
        }

        @Override
        public final d<w.k> a(Object obj, d<?> completion) {
            w.p.c.h.e(completion, "completion");
            return (d<w.k>) (d) new SaveFailureCoroutine(this.outer, completion);
        }

        @Override
        public final Object d(Object scope, Object continuation) {
            d completion = (d) continuation;
            w.p.c.h.e(completion, "completion");
            CreateLoggedUserCoroutine outer = this.outer;
            completion.getContext();
            w.k unit = w.k.a;
            b.g.b.d.a.m0(unit);
            outer.callback.a();
            return unit;
        }

        @Override
        public final Object f(Object obj) {
            w.k unit = w.k.a;
            b.g.b.d.a.m0(obj);
            this.outer.callback.a();
            return unit;
        }
    }
}
