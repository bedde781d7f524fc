/*
 * Saves a parsed post to the saved-posts table off the main thread and reports the outcome back on
 * the main scope. invokeSuspend derives the post id from the post's original URL, stores it on the
 * post, inserts the post and records success in a shared boolean holder. It then launches the
 * inner callback class on Repository.mainScope, which hands that boolean to the caller's
 * one-argument function. The inner class is non-static and reads the outer instance's callback
 * field, so each result object is tied to the continuation that produced it.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$addNewPost$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
public final class AddNewPostContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final LinkParseResult post;
    // One-argument function that receives a Boolean, true only when the insert returned without
    // throwing.
    public final Function1 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A fresh copy bound to the caller's completion runs the body, so this instance's fields
        // are only read here.
        AddNewPostContinuation instance = new AddNewPostContinuation(completion,
                post, callback);
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A holder object rather than a local boolean, because the inner coroutine captures it; it
        // starts false and flips only after the insert.
        Ref.BooleanRef success = new Ref.BooleanRef();
        success.element = false;
        try {
            var postId = Repository.extractPostId(Repository.INSTANCE, post.getOriginalUrl());
            // The id is written onto the post before the insert, so the post keeps it even when
            // the insert then throws.
            post.setPostId(postId);
            Repository.getPostMetaDataDao(Repository.INSTANCE).insertNewPost(post);
            success.element = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null completion: launch builds the running copy through create. The callback is posted
        // to the main scope after the database work ends, whatever its outcome.
        var continuation = new AddNewPostCallback(success, null);
        BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        return Unit.INSTANCE;
    }

    public AddNewPostContinuation(Continuation completion, LinkParseResult post, Function1 callback) {
        super(2, completion);
        this.post = post;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Gives a new coroutine with the same post and callback; launch starts the lambda through
        // create followed by invokeSuspend.
        return (Continuation<Unit>) (Continuation)
                new AddNewPostContinuation(completion, post, callback);
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$addNewPost$1$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class AddNewPostCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        // Shared with the outer coroutine, but read only after the outer body has finished setting
        // it.
        private final Ref.BooleanRef success;

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            callback.invoke(success.element);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            callback.invoke(success.element);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation)
                    new AddNewPostCallback(success, completion);
        }

        AddNewPostCallback(Ref.BooleanRef success, Continuation completion) {
            super(2, completion);
            this.success = success;
        }
    }
}
