/*
 * Coroutine body that stores a logged-in user object and reports completion through coroutines
 * launched on Repository.mainScope. invokeSuspend calls encrypt() on the user, then deleteAll on
 * the user DAO, then inserts this user. If all three steps return, it launches
 * SaveSuccessCoroutine; if any of them throws, it launches SaveFailureCoroutine instead. Both
 * nested coroutines run the same no-argument callback, so the caller learns that the work finished
 * but not whether it succeeded. invoke and create each build a fresh instance carrying the same
 * user and callback.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser;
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


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$createNewInstagramLoginedUser$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class CreateLoggedUserCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Called once per run of invokeSuspend, from whichever nested coroutine is launched; it gets
    // no success flag.
    public final Function0 callback;
    // Shared by reference with the caller; encrypt() is called on this same object before it is
    // inserted.
    public final InstagramUser user;

    public CreateLoggedUserCoroutine(InstagramUser user, Function0 callback, Continuation completion) {
        super(2, completion);
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new CreateLoggedUserCoroutine(this.user, this.callback, completion);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        // Builds a fresh instance bound to the given completion and runs its body directly with
        // Unit.INSTANCE.
        CreateLoggedUserCoroutine coroutine = new CreateLoggedUserCoroutine(this.user, this.callback, completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is Unit on the path through invoke; throwOnFailure rethrows only when a failed
        // Result is passed in.
        ResultKt.throwOnFailure(obj);
        try {
            // encrypt runs before deleteAll, so an exception from it leaves stored users untouched
            // and takes the failure branch.
            this.user.encrypt();
            Repository.getInstagramUserDao(Repository.INSTANCE).deleteAll();
            // If the insert throws, deleteAll has already run by then, and the failure branch
            // still runs the same callback.
            Repository.getInstagramUserDao(Repository.INSTANCE).insertInstagramUser(this.user);
            // Passing a null continuation is normal for launch, which supplies its own completion
            // when it calls create.
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveSuccessCoroutine(this, null));
        } catch (Exception e) {
            // The exception is only printed; nothing distinguishes this path from success for the
            // callback.
            e.printStackTrace();
            BuildersKt.launch(Repository.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveFailureCoroutine(this, null));
        }
        return Unit.INSTANCE;
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$createNewInstagramLoginedUser$1$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class SaveSuccessCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Reads callback from the outer instance instead of holding its own copy.
        public final CreateLoggedUserCoroutine outer;

        public SaveSuccessCoroutine(CreateLoggedUserCoroutine createLoggedUserCoroutine, Continuation completion) {
            super(2, completion);
            this.outer = createLoggedUserCoroutine;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new SaveSuccessCoroutine(this.outer, completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            CreateLoggedUserCoroutine outer = this.outer;
            completion.getContext();
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            outer.callback.invoke();
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(obj);
            this.outer.callback.invoke();
            return unit;
        }
    }

    @DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$createNewInstagramLoginedUser$1$2", f = "Repository.kt", l = {}, m = "invokeSuspend")
    /* compiled from: Repository.kt */
    public static final class SaveFailureCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        // Runs the same outer callback as the success path; only the launch site differs.
        public final CreateLoggedUserCoroutine outer;

        public SaveFailureCoroutine(CreateLoggedUserCoroutine createLoggedUserCoroutine, Continuation completion) {
            super(2, completion);
            this.outer = createLoggedUserCoroutine;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new SaveFailureCoroutine(this.outer, completion);
        }

        @Override
        public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
            Continuation completion = (Continuation) continuation;
            Intrinsics.checkNotNullParameter(completion, "completion");
            CreateLoggedUserCoroutine outer = this.outer;
            completion.getContext();
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(unit);
            outer.callback.invoke();
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            Unit unit = Unit.INSTANCE;
            ResultKt.throwOnFailure(obj);
            this.outer.callback.invoke();
            return unit;
        }
    }
}
