/*
 * Reports overall download progress for the current post: it reads the shared AppState counters
 * and parseResult and passes a done flag, the finished count, the total and the result to
 * AppState.listener. invoke and invokeSuspend report the same way, and invoke runs a fresh
 * instance directly.
 */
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

@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadTotalComplete$2", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class TotalCompleteJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // The job holds no state, so a copy needs only the completion.
        return (Continuation<Unit>) (Continuation) new TotalCompleteJob(completion);
    }

    @Override
    public final Object invoke(final CoroutineScope scope, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        // The new instance runs synchronously, and its Unit result is returned as is.
        return new TotalCompleteJob(completion).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        // DownloadFileTask posts one of these after each successful copy, so early reports are
        // partial: with finishedCount 1 of 3 the listener gets (false, 1, 3, result).
        final LinkParseResult parseResult = AppState.parseResult;
        if (parseResult != null) {
            // done is finishedCount >= queuedPhotos + queuedVideos. With queuedPhotos 2, queuedVideos 1 and
            // finishedCount 3, the listener gets (true, 3, 3, result). Nothing is reported while
            // parseResult is null.
            AppState.listener.onDownloadUpdate(AppState.finishedCount >= AppState.queuedPhotos + AppState.queuedVideos, AppState.finishedCount, AppState.queuedPhotos + AppState.queuedVideos, parseResult);
        }
        return Unit.INSTANCE;
    }

    public TotalCompleteJob(Continuation completion) {
        super(2, completion);
    }
}
