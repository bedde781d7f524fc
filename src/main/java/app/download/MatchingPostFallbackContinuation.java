/*
 * Delivers a null result to a one-argument callback from inside a coroutine.
 * Repository.getMatchingPostForUrl launches it on mainScope only when launching the normal lookup
 * itself throws, so the caller still gets an answer, null, which matches the lookup's own failure
 * result.
 */
package app.download;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$2",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MatchingPostFallbackContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // Receives null on every path through this class.
    public final Function1 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        var completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        var unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        callback.invoke(null);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);
        callback.invoke(null);
        return Unit.INSTANCE;
    }

    public MatchingPostFallbackContinuation(Function1 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Copy made by launch; it keeps only the callback, since there is no other state.
        Continuation instance = new MatchingPostFallbackContinuation(callback, completion);
        return (Continuation<Unit>) instance;
    }
}
