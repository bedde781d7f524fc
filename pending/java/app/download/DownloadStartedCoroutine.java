package app.download;

import w.m.d;

/**
 * Stateless coroutine body that tells the listener held by AppState.instance that a download has
 * started.
 */
@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadStarted$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class DownloadStartedCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {

    @Override
    public final Object d(Object obj, Object obj2) {
        d<? super w.k> downloadStartedCoroutine = (d) obj2;
        w.p.c.h.e(downloadStartedCoroutine, "completion");
        downloadStartedCoroutine.getContext();
        w.k kVar = w.k.a;
        b.g.b.d.a.m0(kVar);
        AppState.getListener(AppState.instance).onDownloadStarted();
        return kVar;
    }

    @Override
    public final Object f(Object obj) {
        b.g.b.d.a.m0(obj);
        AppState.getListener(AppState.instance).onDownloadStarted();
        w.k kVar = w.k.a;
        return kVar;
    }

    public DownloadStartedCoroutine(d dVar) {
        super(2, dVar);
    }

    @Override
    public final d<w.k> a(Object obj, d<?> dVar) {
        w.p.c.h.e(dVar, "completion");
        return (d<w.k>) (d) new DownloadStartedCoroutine(dVar);
    }
}
