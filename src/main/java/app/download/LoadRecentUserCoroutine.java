/*
 * Reads the most recent stored user from the database and returns it only through a one-argument
 * callback, never as the block's result. The outer block does the DAO read and decrypt on
 * whichever thread runs it. Each outcome then builds a small inner coroutine that captures the
 * user, or nothing, and launches it on Repository.mainScope, where it calls callback. create and
 * invoke both carry callback into the new instance, so every run uses the callback given at
 * construction.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


/**
 * Loads the stored users and decrypts the first one. It passes that user, or null, to callback
 * through a second coroutine handed to BuildersKt.launch with Repository.mainScope.
 */
@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadRecentLoginedInstagramUser$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class LoadRecentUserCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the loaded user or null; it is a raw Function1, so nothing here checks the argument
    // type.
    public final Function1 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation<? super Unit> completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        Function1 callback = this.callback;
        // invoke builds a fresh instance and runs its body at once, so the read happens inside
        // invoke and only the callback is deferred to mainScope.
        LoadRecentUserCoroutine coroutine = new LoadRecentUserCoroutine(callback, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    // Hands the first stored user, decrypted, to the callback; null when none can be read.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // get(0) takes the first row the DAO returns; an empty table throws
            // IndexOutOfBoundsException, which lands in the catch. A row that is not an
            // InstagramUser fails the cast and goes there too.
            InstagramUser user = (InstagramUser) Repository.getInstagramUserDao(Repository.INSTANCE).getAll().get(0);
            // decrypt is called on the same object later handed to callback, before the launch; an
            // exception from it sends control to the catch.
            user.decrypt();
            @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadRecentLoginedInstagramUser$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
            final class UserLoadedCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    Continuation completion = (Continuation) continuation;
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    LoadRecentUserCoroutine outer = LoadRecentUserCoroutine.this;
                    InstagramUser loadedUser = user;
                    completion.getContext();
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(unit);
                    outer.callback.invoke(loadedUser);
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    // Runs after launch on mainScope; a failed resume result rethrows before the
                    // callback is reached.
                    LoadRecentUserCoroutine.this.callback.invoke(user);
                    return Unit.INSTANCE;
                }

                public UserLoadedCallback(Continuation completion) {
                    // Arity 2 matches Function2; launch gets an instance with a null completion,
                    // and create supplies a copy bound to the launched job.
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new UserLoadedCallback(completion);
                }
            }
            // The callback is not invoked on this thread. It is wrapped and launched on
            // Repository.mainScope, and the failure path does the same.
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserLoadedCallback(null));
        } catch (Exception e) {
            // Any failure of the read, the cast or decrypt ends up here; the trace is printed
            // before the null answer is scheduled.
            e.printStackTrace();
            @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadRecentLoginedInstagramUser$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
            final class UserLoadFailedCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
                    Continuation completion = (Continuation) continuation;
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    LoadRecentUserCoroutine outer = LoadRecentUserCoroutine.this;
                    completion.getContext();
                    Unit unit = Unit.INSTANCE;
                    ResultKt.throwOnFailure(unit);
                    outer.callback.invoke(null);
                    return unit;
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    LoadRecentUserCoroutine.this.callback.invoke(null);
                    return Unit.INSTANCE;
                }

                public UserLoadFailedCallback(Continuation completion) {
                    super(2, completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    Intrinsics.checkNotNullParameter(completion, "completion");
                    return (Continuation<Unit>) (Continuation) new UserLoadFailedCallback(completion);
                }
            }
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UserLoadFailedCallback(null));
        }
        // The outer block returns Unit as soon as a launch is scheduled, which may be before
        // callback has run.
        return Unit.INSTANCE;
    }

    public LoadRecentUserCoroutine(Function1 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // create keeps callback, so every copy delivers to the same function.
        return (Continuation<Unit>) (Continuation) new LoadRecentUserCoroutine(callback, completion);
    }
}
