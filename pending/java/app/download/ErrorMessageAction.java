package app.download;

import w.m.d;

/**
 * Coroutine body that wraps message in a new Exception and hands it to the listener's
 * onDownloadError. The exception carries only the text and no cause.
 */
@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadSeriousError$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class ErrorMessageAction extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final String message;

    @Override
    public final Object d(Object obj, Object obj2) {
        d<? super w.k> errorMessageAction = (d) obj2;
        w.p.c.h.e(errorMessageAction, "completion");
        String str = message;
        errorMessageAction.getContext();
        w.k kVar = w.k.a;
        b.g.b.d.a.m0(kVar);
        AppState.getListener(AppState.instance).onDownloadError(new Exception(str));
        return kVar;
    }

    @Override
    public final Object f(Object obj) {
        b.g.b.d.a.m0(obj);
        AppState.getListener(AppState.instance).onDownloadError(new Exception(message));
        w.k kVar = w.k.a;
        return kVar;
    }

    public ErrorMessageAction(String str, d dVar) {
        super(2, dVar);
        this.message = str;
    }

    @Override
    public final d<w.k> a(Object obj, d<?> dVar) {
        w.p.c.h.e(dVar, "completion");
        return (d<w.k>) (d) new ErrorMessageAction(message, dVar);
    }
}
