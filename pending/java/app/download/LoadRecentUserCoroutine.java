package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;

import w.m.d;

/**
 * Loads the stored users and decrypts the first one. It passes that user, or null, to callback
 * through a second coroutine handed to Q with Repository.uiScope.
 */
@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadRecentLoginedInstagramUser$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class LoadRecentUserCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final w.p.b.l callback;

    @Override
    public final Object d(Object obj, Object obj2) {
        d<? super w.k> loadRecentUserCoroutine = (d) obj2;
        w.p.c.h.e(loadRecentUserCoroutine, "completion");
        w.p.b.l lVar = callback;
        LoadRecentUserCoroutine loadRecentUserCoroutine2 = new LoadRecentUserCoroutine(lVar, loadRecentUserCoroutine);
        w.k kVar = w.k.a;
        loadRecentUserCoroutine2.f(kVar);
        return kVar;
    }

    // Hands the first stored user, decrypted, to the callback; null when none can be read.
    @Override
    public final Object f(Object obj) {
        b.g.b.d.a.m0(obj);
        try {
            // get(0) throws when no user is stored, so an empty table takes the catch path below.
            InstagramUser user = (InstagramUser) Repository.getUserDao(Repository.INSTANCE).getAll().get(0);
            // decrypt() is called on the same object that callback later receives.
            user.decrypt();
            @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadRecentLoginedInstagramUser$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
            final class UserLoadedCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
                @Override
                public final Object d(Object obj2, Object obj3) {
                    d completion = (d) obj3;
                    w.p.c.h.e(completion, "completion");
                    LoadRecentUserCoroutine outer = LoadRecentUserCoroutine.this;
                    InstagramUser loadedUser = user;
                    completion.getContext();
                    w.k kVar = w.k.a;
                    b.g.b.d.a.m0(kVar);
                    outer.callback.e(loadedUser);
                    return kVar;
                }

                @Override
                public final Object f(Object obj2) {
                    b.g.b.d.a.m0(obj2);
                    LoadRecentUserCoroutine.this.callback.e(user);
                    return w.k.a;
                }

                public UserLoadedCallback(d dVar) {
                    super(2, dVar);
                }

                @Override
                public final d<w.k> a(Object obj2, d<?> completion) {
                    w.p.c.h.e(completion, "completion");
                    return (d<w.k>) (d) new UserLoadedCallback(completion);
                }
            }
            // The callback is not invoked on this thread. It is wrapped and passed to Q with
            // Repository.uiScope, and the failure path does the same.
            b.g.b.d.a.Q(Repository.uiScope, null, null, new UserLoadedCallback(null), 3, null);
        } catch (Exception e) {
            // Any failure here, from the query, an empty table or decrypt, gives callback null
            // instead of a user.
            e.printStackTrace();
            Repository repository = Repository.INSTANCE;
            @w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadRecentLoginedInstagramUser$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
            final class UserLoadFailedCallback extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
                @Override
                public final Object d(Object obj1, Object obj2) {
                    d completion = (d) obj2;
                    w.p.c.h.e(completion, "completion");
                    LoadRecentUserCoroutine outer = LoadRecentUserCoroutine.this;
                    completion.getContext();
                    w.k kVar = w.k.a;
                    b.g.b.d.a.m0(kVar);
                    outer.callback.e(null);
                    return kVar;
                }

                @Override
                public final Object f(Object obj1) {
                    b.g.b.d.a.m0(obj1);
                    LoadRecentUserCoroutine.this.callback.e(null);
                    return w.k.a;
                }

                public UserLoadFailedCallback(d dVar) {
                    super(2, dVar);
                }

                @Override
                public final d<w.k> a(Object obj2, d<?> completion) {
                    w.p.c.h.e(completion, "completion");
                    return (d<w.k>) (d) new UserLoadFailedCallback(completion);
                }
            }
            b.g.b.d.a.Q(Repository.uiScope, null, null, new UserLoadFailedCallback(null), 3, null);
        }
        return w.k.a;
    }

    public LoadRecentUserCoroutine(w.p.b.l lVar, d dVar) {
        super(2, dVar);
        this.callback = lVar;
    }

    @Override
    public final d<w.k> a(Object obj, d<?> dVar) {
        w.p.c.h.e(dVar, "completion");
        return (d<w.k>) (d) new LoadRecentUserCoroutine(callback, dVar);
    }
}
