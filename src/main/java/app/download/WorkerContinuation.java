/*
 * Runs one no-argument action inside a coroutine; Repository.runInAWorker launches it on the IO
 * scope, so the action executes on a background thread and its result is discarded. No callback to
 * the main thread follows, so callers that need one must post it themselves, for example through
 * runOnMainThread.
 */
package app.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$runInAWorker$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class WorkerContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Called once per run; an exception from it ends this coroutine and does not reach the caller
    // of runInAWorker.
    public final Function0 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        var unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // invoke and invokeSuspend both call the action, so it runs once whichever of them is used.
        callback.invoke();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        callback.invoke();
        return Unit.INSTANCE;
    }

    public WorkerContinuation(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // launch starts the work through this copy and then its invokeSuspend.
        Continuation instance = new WorkerContinuation(callback, completion);
        return (Continuation<Unit>) instance;
    }
}
