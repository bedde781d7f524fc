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
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation<? super Unit> downloadStartedCoroutine = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(downloadStartedCoroutine, "completion");
        downloadStartedCoroutine.getContext();
        Unit kVar = Unit.INSTANCE;
        ResultKt.throwOnFailure(kVar);
        AppState.listener.onDownloadStarted();
        return kVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppState.listener.onDownloadStarted();
        Unit kVar = Unit.INSTANCE;
        return kVar;
    }

    public DownloadStartedCoroutine(Continuation dVar) {
        super(2, dVar);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new DownloadStartedCoroutine(dVar);
    }
}
