/*
 * Looks up saved posts whose stored id matches the id derived from a URL, on a background scope,
 * and returns the list to the caller on the main scope. invokeSuspend normalises the URL with
 * Repository.extractPostId, queries the saved-posts DAO and launches the success inner class
 * carrying the list; any exception launches the failure inner class instead, which passes null.
 * Callers therefore see a list on success and null on failure. Both inner classes are non-static
 * and call the outer callback field.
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


@DebugMetadata(
        c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$1",
        f = "Repository.kt",
        l = {},
        m = "invokeSuspend"
)
public final class MatchingPostContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    // May be null; a null URL makes extractPostId throw, which is caught below and reported as a
    // null result.
    public final String url;
    // One-argument function that receives either the matching list or null.
    public final Function1 callback;

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Fresh copy bound to the completion runs the lookup.
        var instance = new MatchingPostContinuation(url, callback, completion);
        return instance.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            // Matches only because addNewPost derives stored ids with the same extractPostId call,
            // so both sides reduce a URL to the same key.
            String postId = Repository.extractPostId(Repository.INSTANCE, url);
            // The list goes on as the DAO returns it; an empty list is a success, distinct from
            // the null failure result.
            var matches = Repository.getPostMetaDataDao(Repository.INSTANCE).findPostsByPostId(postId);

            MatchingPostCallback continuation = new MatchingPostCallback(matches, null);
            // Posted to mainScope so the callback runs off the IO worker that did the query.
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        } catch (Exception e) {
            e.printStackTrace();
            // Failure path: the exception is only printed, and the callback gets null.
            MatchingPostFailureCallback continuation = new MatchingPostFailureCallback(null);
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, continuation);
        }
        return Unit.INSTANCE;
    }

    public MatchingPostContinuation(String url, Function1 callback, Continuation completion) {
        super(2, completion);
        this.url = url;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation)
                new MatchingPostContinuation(url, callback, completion);
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class MatchingPostFailureCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            callback.invoke(null);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            callback.invoke(null);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation)
                    new MatchingPostFailureCallback(completion);
        }

        // Stateless; the null it passes is fixed in its body.
        MatchingPostFailureCallback(Continuation completion) {
            super(2, completion);
        }
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$getMatchingPostForUrl$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    final class MatchingPostCallback extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

        // The DAO result, held for delivery to the callback.
        private final List matches;

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            callback.invoke(matches);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ResultKt.throwOnFailure(result);
            callback.invoke(matches);
            return Unit.INSTANCE;
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            // Create path used by launch; reuses the same list reference.
            Continuation continuation = new MatchingPostCallback(matches, completion);
            return (Continuation<Unit>) continuation;
        }

        MatchingPostCallback(List matches, Continuation completion) {
            super(2, completion);
            this.matches = matches;
        }
    }
}
