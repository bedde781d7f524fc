/*
 * Coroutine block built with one progress value, which create copies into each new instance, so
 * every copy reports the same number. invokeSuspend rethrows a failed resume result before calling
 * onDownloadProgress; invoke calls it at once without making a copy.
 */
package app.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


/**
 * Coroutine body that forwards one download progress value to the listener held by
 * AppState.listener. The value is fixed in a final field when the instance is built.
 */
@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadProgress$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class ProgressUpdateCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed on unchanged with no clamping, so 42 reaches the listener as 42 and -1 as -1.
    public final int progress;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        int percent = progress;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        AppState.listener.onDownloadProgress(percent);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // AppState.listener is read on each run, so the listener set at that moment gets the
        // value, not the one set when the block was built.
        AppState.listener.onDownloadProgress(progress);
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public ProgressUpdateCoroutine(int progress, Continuation completion) {
        // Arity 2 matches Function2 of scope and continuation.
        super(2, completion);
        this.progress = progress;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ProgressUpdateCoroutine(progress, completion);
    }
}
