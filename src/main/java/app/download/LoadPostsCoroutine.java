/*
 * Loads all post metadata through Repository's post DAO and hands it to a one-argument callback
 * from a coroutine launched on Repository.mainScope. invokeSuspend calls getAll, then launches
 * LoadSuccessCoroutine carrying that list. If getAll throws, it prints the exception and launches
 * LoadFailureCoroutine, which calls the callback with null. The outer coroutine never calls the
 * callback itself, so the result always arrives through a second coroutine launched on mainScope.
 */
package app.download;

import java.util.List;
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


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadPostsData$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class LoadPostsCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Gets the posts list on success or null on failure, called by whichever nested coroutine is
    // launched.
    public final Function1 callback;

    public LoadPostsCoroutine(Function1 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Rebinds the same callback to a new completion; obj is not used.
        return (Continuation<Unit>) (Continuation) new LoadPostsCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance bound to completion and runs invokeSuspend on it with Unit.INSTANCE, so the read
        // happens before invoke returns.
        LoadPostsCoroutine coroutine = new LoadPostsCoroutine(this.callback, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        // obj is Unit on the path through invoke; throwOnFailure rethrows only when a failed
        // Result is passed in.
        ResultKt.throwOnFailure(obj);
        try {
            // getAll is evaluated before launch and inside the try, so a DAO exception skips the
            // success launch and reaches the catch. The returned list reference is stored in
            // LoadSuccessCoroutine.
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadSuccessCoroutine(this, Repository.getPostMetaDataDao(Repository.INSTANCE).getAll(), null));
        } catch (Exception e) {
            e.printStackTrace();
            // null is the only failure signal sent to the callback; the exception is not passed
            // on.
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadFailureCoroutine(this, null));
        }
        return unit;
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadPostsData$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class LoadSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // The list returned by getAll, handed to the callback without copying.
        public final List posts;
        // Used only to reach the outer coroutine's callback.
        public final LoadPostsCoroutine outer;

        public LoadSuccessCoroutine(LoadPostsCoroutine loadPostsCoroutine, List list, Continuation completion) {
            super(2, completion);
            this.outer = loadPostsCoroutine;
            this.posts = list;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Rebinding keeps the same outer and posts, so a restarted body delivers the same
            // list.
            return (Continuation<Unit>) (Continuation) new LoadSuccessCoroutine(this.outer, this.posts, completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            LoadPostsCoroutine outer = this.outer;
            List posts = this.posts;
            completion.getContext();
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            outer.callback.invoke(posts);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(obj);
            // Runs on the context given by Repository.mainScope, not the one the DAO read ran on.
            this.outer.callback.invoke(this.posts);
            return unit;
        }
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$loadPostsData$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class LoadFailureCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Carries no data; its body always passes null to the outer callback.
        public final LoadPostsCoroutine outer;

        public LoadFailureCoroutine(LoadPostsCoroutine loadPostsCoroutine, Continuation completion) {
            super(2, completion);
            this.outer = loadPostsCoroutine;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Rebinds the same outer instance to a new completion.
            return (Continuation<Unit>) (Continuation) new LoadFailureCoroutine(this.outer, completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            LoadPostsCoroutine outer = this.outer;
            completion.getContext();
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            outer.callback.invoke(null);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(obj);
            // Because both nested bodies call the same callback, the callback must handle both a
            // List and null.
            this.outer.callback.invoke(null);
            return unit;
        }
    }
}
