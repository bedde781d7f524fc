/*
 * Coroutine block with no captured state. create makes a fresh copy bound to a new completion, and
 * both invoke and invokeSuspend end by calling onDownloadStarted on AppState.listener and
 * returning Unit.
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
 * Stateless coroutine body that tells the listener held by AppState.listener that a download has
 * started.
 */
@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadStarted$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class DownloadStartedCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // invoke runs the body directly on the calling thread, without building a new instance.
        Continuation<? super Unit> completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // throwOnFailure on Unit never throws, since Unit is not a failure result.
        ResultKt.throwOnFailure(unit);
        // AppState.listener is read at call time and must be non-null then, or the call throws a
        // NullPointerException.
        AppState.listener.onDownloadStarted();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed on resume is rethrown here, so the listener is told only on
        // success.
        ResultKt.throwOnFailure(result);
        AppState.listener.onDownloadStarted();
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public DownloadStartedCoroutine(Continuation completion) {
        // Arity 2 matches Function2 of scope and continuation.
        super(2, completion);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new DownloadStartedCoroutine(completion);
    }
}
