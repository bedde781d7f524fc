/*
 * Delivers a parsed link result to the listener stored in AppState, together with
 * AppState.running. It carries only the LinkParseResult given at construction, and create rebinds
 * that result to a new completion. invoke and invokeSuspend both make the same single onResult
 * call with no suspension point. The listener and the running flag are read when the body runs,
 * not when the coroutine is built, so changes made to AppState in between are seen.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$isOldLinkToDownload$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
/* compiled from: DownloadHandler.kt */
public final class IsOldLinkCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed to the listener unchanged; no check is made on it here.
    public final LinkParseResult result;

    public IsOldLinkCoroutine(LinkParseResult linkParseResult, Continuation completion) {
        super(2, completion);
        this.result = linkParseResult;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new IsOldLinkCoroutine(this.result, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        LinkParseResult result = this.result;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // If AppState.listener is null at this point, the call throws NullPointerException.
        AppState.listener.onResult(AppState.running, result);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(obj);
        AppState.listener.onResult(AppState.running, this.result);
        return unit;
    }
}
