/*
 * Deletes a saved post by its id on a background scope, then notifies the caller on the main
 * scope. invokeSuspend takes the saved-posts DAO, requires a non-null id on the given post and
 * deletes by it; on success it launches the success inner class, and on any exception it prints
 * the trace and launches the failure inner class. Both inner classes call the same no-argument
 * outer callback, so the caller learns only that the attempt ended, not whether it worked. The
 * inner classes are non-static and read the outer callback field.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.SavedPostsDao;
import com.velvolor.instaparsingengine.LinkParseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


@DebugMetadata(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$delePostByPostId$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class DeletePostContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final LinkParseResult post;
    // No-argument action run once on the main scope after the attempt, on success and failure
    // alike.
    public final Function0 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Fresh copy bound to the caller's completion; its invokeSuspend does the delete.
        DeletePostContinuation instance = new DeletePostContinuation(post, callback, completion);
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // delete the post by postId
            SavedPostsDao dao = Repository.getPostMetaDataDao(Repository.INSTANCE);
            // The id must already be set on the post, for example by addNewPost; extractPostId is
            // not called here.
            String postId = post.getPostId();
            // A null id throws here, before the DAO call, and lands in the catch below, which
            // reports through the failure path.
            Intrinsics.checkNotNull(postId);
            // Only an exception sends control to the failure path; an id matching no stored rows
            // still counts as success.
            dao.deletePost(postId);

            // Launched only after deletePost returns without throwing.
            DeletePostSuccessCallback continuation = new DeletePostSuccessCallback(null);
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        } catch (Exception e) {
            e.printStackTrace();
            // Same callback as the success class; the split only changes which inner class is
            // launched.
            DeletePostFailureCallback continuation = new DeletePostFailureCallback(null);
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        }
        return Unit.INSTANCE;
    }

    public DeletePostContinuation(LinkParseResult post, Function0 callback, Continuation completion) {
        super(2, completion);
        this.post = post;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Create path used by launch; copies the post and callback into the new instance.
        return (Continuation<Unit>) (Continuation)
                new DeletePostContinuation(post, callback, completion);
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$delePostByPostId$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class DeletePostFailureCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            callback.invoke();
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            callback.invoke();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation)
                    new DeletePostFailureCallback(completion);
        }

        // Holds no state of its own; everything it needs comes from the outer instance.
        DeletePostFailureCallback(Continuation completion) {
            super(2, completion);
        }
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$delePostByPostId$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class DeletePostSuccessCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            callback.invoke();
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            callback.invoke();
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation)
                    new DeletePostSuccessCallback(completion);
        }

        // Also stateless; it differs from the failure class only in which branch launches it.
        DeletePostSuccessCallback(Continuation completion) {
            super(2, completion);
        }
    }
}
