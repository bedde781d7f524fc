/*
 * Inserts one RecentsVisitedItem through the recent-visited DAO and reports the outcome to a
 * Boolean callback. The flag is true when the insert threw. The exception itself is printed and
 * not passed on. The callback is called after the try block in both cases, so an exception thrown
 * by the callback propagates instead of being caught. For example, a normal DAO return gives
 * callback(false), and a DAO exception prints the trace and gives callback(true).
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$insertRecentlyVisitedItem$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class InsertRecentItemCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives the failure flag: true means insertNewRecentlyVisitedItem threw, false means it
    // returned.
    public final Function1 callback;
    // Passed as is to insertNewRecentlyVisitedItem; it is not copied or validated here.
    public final RecentsVisitedItem item;

    public InsertRecentItemCoroutine(RecentsVisitedItem recentsVisitedItem, Function1 callback, Continuation completion) {
        super(2, completion);
        this.item = recentsVisitedItem;
        this.callback = callback;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        RecentsVisitedItem item = this.item;
        Function1 callback = this.callback;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        // Starts false so that a normal return from the DAO reports success.
        boolean failure = false;
        try {
            Repository.getRecentVisitedDao(Repository.INSTANCE).insertNewRecentlyVisitedItem(item);
        } catch (Exception e) {
            e.printStackTrace();
            failure = true;
        }
        callback.invoke(failure);
        return unit;
    }

    // Same body as invoke; change both together.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        boolean failure = false;
        try {
            Repository.getRecentVisitedDao(Repository.INSTANCE).insertNewRecentlyVisitedItem(item);
        } catch (Exception e) {
            e.printStackTrace();
            failure = true;
        }
        callback.invoke(failure);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Rebinds the same item and callback to a new completion.
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new InsertRecentItemCoroutine(item, callback, completion);
    }
}
