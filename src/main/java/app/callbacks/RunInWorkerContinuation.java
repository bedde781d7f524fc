/*
 * Coroutine body that runs a stored zero-argument callback once and then completes with Unit.
 * LogoutClickListener passes it to launch; when the coroutine is resumed, invokeSuspend runs the
 * callback on whatever dispatcher the scope's context supplies.
 */
package app.callbacks;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity$runInAWorker$1", f = "SettingsActivity.kt", l = {}, m = "invokeSuspend")
public final class RunInWorkerContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed unchanged to each new instance made by create.
    public final Function0 callback;

    public RunInWorkerContinuation(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    // runs the callback directly, without creating a new continuation
    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Function0 action = this.callback;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        // Unit is never a failure result, so this check cannot throw.
        ResultKt.throwOnFailure(unit);
        action.invoke();
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a new instance with the same callback, bound to the given completion; the first
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new RunInWorkerContinuation(this.callback, completion);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, so the callback never runs in that
        // case.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
