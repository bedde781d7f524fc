/*
 * Coroutine block that reports a download error to AppState.listener by wrapping the message
 * captured at construction in a new Exception. create copies that message into a fresh instance
 * for each completion. invokeSuspend rethrows a failed resume result before reporting; invoke
 * reports at once without building a copy.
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


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadSeriousError$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class ErrorMessageAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed unchanged to the Exception constructor, so a null message gives an exception whose
    // getMessage is null.
    public final String message;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        String text = message;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        AppState.listener.onDownloadError(new Exception(text));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Example: a message of Download failed reaches onDownloadError as an Exception whose
        // getMessage is Download failed; no stack trace from the first failure comes with it.
        AppState.listener.onDownloadError(new Exception(message));
        Unit unit = Unit.INSTANCE;
        return unit;
    }

    public ErrorMessageAction(String message, Continuation completion) {
        // Arity 2 matches Function2 of scope and continuation.
        super(2, completion);
        this.message = message;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new ErrorMessageAction(message, completion);
    }
}
