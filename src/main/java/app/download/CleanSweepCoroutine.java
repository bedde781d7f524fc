/*
 * Coroutine body that calls deleteAll on Repository's recent-visited DAO and then runs the
 * caller's no-argument callback. Apart from the callback it takes no input. create copies that
 * callback into a new instance bound to the given completion. Both bodies run the delete and the
 * callback directly with no suspension point, so the callback runs in whatever context executes
 * the coroutine.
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


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$cleanSweepRecentlyVisitedData$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class CleanSweepCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Runs only after deleteAll returns; if deleteAll throws, the exception propagates and the
    // callback is skipped.
    public final Function0 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Function0 callback = this.callback;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // throwOnFailure on Unit never throws; it matches the result check made in invokeSuspend.
        ResultKt.throwOnFailure(unit);
        Repository.getRecentVisitedDao(Repository.INSTANCE).deleteAll();
        callback.invoke();
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // invoke and invokeSuspend perform the same delete-then-callback sequence; keep them in step when changing
        // either.
        ResultKt.throwOnFailure(result);
        Repository.getRecentVisitedDao(Repository.INSTANCE).deleteAll();
        callback.invoke();
        return Unit.INSTANCE;
    }

    public CleanSweepCoroutine(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new CleanSweepCoroutine(callback, completion);
    }
}
