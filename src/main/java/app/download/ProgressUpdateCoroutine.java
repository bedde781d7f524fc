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
    public final int progress;

    @Override
    public final Object invoke(CoroutineScope obj, Continuation<? super Unit> obj2) {
        Continuation<? super Unit> progressUpdateCoroutine = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(progressUpdateCoroutine, "completion");
        int i = progress;
        progressUpdateCoroutine.getContext();
        Unit kVar = Unit.INSTANCE;
        ResultKt.throwOnFailure(kVar);
        AppState.listener.onDownloadProgress(i);
        return kVar;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppState.listener.onDownloadProgress(progress);
        Unit kVar = Unit.INSTANCE;
        return kVar;
    }

    public ProgressUpdateCoroutine(int i, Continuation dVar) {
        super(2, dVar);
        this.progress = i;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> dVar) {
        Intrinsics.checkNotNullParameter(dVar, "completion");
        return (Continuation<Unit>) (Continuation) new ProgressUpdateCoroutine(progress, dVar);
    }
}
