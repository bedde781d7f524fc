/*
 * Wraps one queued action as a coroutine body that runs it and then counts down a shared
 * CountDownLatch, so a waiting caller learns when every action of a batch has ended. invoke and
 * invokeSuspend run the action the same way; create copies the action, scope and latch into a new
 * instance.
 */
package app.download;

import java.util.concurrent.CountDownLatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DownloadHandler$download$1$1$4$3$1", f = "DownloadHandler.kt", l = {}, m = "invokeSuspend")
public final class LatchedAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Run once per execution; any exception it throws propagates to the caller after the
    // countdown.
    public final Function0 action;
    public final CoroutineScope scope;
    // Shared by all actions of one batch; each execution counts it down exactly once.
    public final CountDownLatch latch;

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new LatchedAction(this.action, completion, this.scope, this.latch);
    }

    @Override
    public final Object invoke(final CoroutineScope callerScope, final Continuation<? super Unit> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        final Function0 action = this.action;
        final CountDownLatch latch = this.latch;
        completion.getContext();
        final Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // The countdown happens however the action ends, so DownloadJob's await always returns.
        try {
            // invoke runs the action directly on the calling thread, without creating a new
            // instance.
            action.invoke();
        } finally {
            latch.countDown();
        }
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Same body as invoke, reached when the coroutine machinery starts a copy made by
            // create.
            this.action.invoke();
        } finally {
            this.latch.countDown();
        }
        return Unit.INSTANCE;
    }

    public LatchedAction(Function0 action, Continuation completion, CoroutineScope scope, CountDownLatch latch) {
        super(2, completion);
        this.action = action;
        this.scope = scope;
        this.latch = latch;
    }
}
