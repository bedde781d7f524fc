package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import w.m.d;

@w.m.j.a.e(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$isOldLinkToDownload$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
/* compiled from: DownloadHandler.kt */
public final class IsOldLinkCoroutine extends w.m.j.a.h implements w.p.b.p_2<o.a.t_2, d<? super w.k>, Object> {
    public final LinkParseResult result;

    public IsOldLinkCoroutine(LinkParseResult linkParseResult, d completion) {
        super(2, completion);
        this.result = linkParseResult;
    }

    @Override
    public final d<w.k> a(Object obj, d<?> completion) {
        w.p.c.h.e(completion, "completion");
        return (d<w.k>) (d) new IsOldLinkCoroutine(this.result, completion);
    }

    @Override
    public final Object d(Object scope, Object continuation) {
        d completion = (d) continuation;
        w.p.c.h.e(completion, "completion");
        LinkParseResult result = this.result;
        completion.getContext();
        w.k unit = w.k.a;
        b.g.b.d.a.m0(unit);
        AppState.getListener(AppState.instance).onResult(AppState.running, result);
        return unit;
    }

    @Override
    public final Object f(Object obj) {
        w.k unit = w.k.a;
        b.g.b.d.a.m0(obj);
        AppState.getListener(AppState.instance).onResult(AppState.running, this.result);
        return unit;
    }
}
