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
 * Coroutine body that wraps message in a new Exception and hands it to the listener's
 * onDownloadError. The exception carries only the text and no cause.
 */
@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$UIUpdater$onDownloadSeriousError$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class ErrorMessageAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final String message;

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation<? super Unit> errorMessageAction = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(errorMessageAction, "completion");
        String str = message;
        errorMessageAction.getContext();
        Unit kVar = Unit.INSTANCE;
        ResultKt.throwOnFailure(kVar);
        AppState.listener.onDownloadError(new Exception(str));
        return kVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppState.listener.onDownloadError(new Exception(message));
        Unit kVar = Unit.INSTANCE;
        return kVar;
    }

    public ErrorMessageAction(String str, Continuation dVar) {
        super(2, dVar);
        this.message = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new ErrorMessageAction(message, dVar);
    }
}
