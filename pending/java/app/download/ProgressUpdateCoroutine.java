package app.download;

import w.m.d;

/**
 * Coroutine body that forwards one download progress value to the listener held by
 * AppState.instance. The value is fixed in a final field when the instance is built.
 */
@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadProgress$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final int progress;

    @Override
    public final Object d(Object obj, Object obj2) {
        d<? super w.k> progressUpdateCoroutine = (d) obj2;
        w.p.c.h.e(progressUpdateCoroutine, "completion");
        int i = progress;
        progressUpdateCoroutine.getContext();
        w.k kVar = w.k.a;
        b.g.b.d.a.m0(kVar);
        AppState.getListener(AppState.instance).onDownloadProgress(i);
        return kVar;
    }

    @Override
    public final Object f(Object obj) {
        b.g.b.d.a.m0(obj);
        AppState.getListener(AppState.instance).onDownloadProgress(progress);
        w.k kVar = w.k.a;
        return kVar;
    }

    public ProgressUpdateCoroutine(int i, d dVar) {
        super(2, dVar);
        this.progress = i;
    }

    @Override
    public final d<w.k> a(Object obj, d<?> dVar) {
        w.p.c.h.e(dVar, "completion");
        return (d<w.k>) (d) new ProgressUpdateCoroutine(progress, dVar);
    }
}
