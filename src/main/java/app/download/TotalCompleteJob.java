package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Reports download progress to the listener as a done flag, the count so far and the total.
 */
@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadTotalComplete$2", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class TotalCompleteJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> d) {
        Intrinsics.checkNotNullParameter(d, "completion");
        return (Continuation<Unit>) (Continuation) new TotalCompleteJob(d);
    }

    @Override
    public final Object invoke(final CoroutineScope v1, final Continuation<? super Unit> p2) {
        Intrinsics.checkNotNullParameter(p2, "completion");
        p2.getContext();
        return new TotalCompleteJob(p2).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        ResultKt.throwOnFailure(o);
        final LinkParseResult parseResult = AppState.parseResult;
        if (parseResult != null) {
            // done is failureCount >= attempts + retries. With attempts 2, retries 1 and
            // failureCount 3, the listener gets (true, 3, 3, result). Nothing is reported while
            // parseResult is null.
            AppState.listener.onDownloadUpdate(AppState.failureCount >= AppState.attempts + AppState.retries, AppState.failureCount, AppState.attempts + AppState.retries, parseResult);
        }
        return Unit.INSTANCE;
    }

    public TotalCompleteJob(Continuation completion) {
        super(2, completion);
    }
}
