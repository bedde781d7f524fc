/*
 * Looks up recent-visited entries for one username through Repository's DAO and passes the result
 * to a one-argument callback. A successful query passes whatever list findByUsername returns. On
 * any exception the stack trace is printed and the callback gets null instead, so callers must
 * treat null as a failed lookup, not as no matches. Nothing here switches to Repository.mainScope,
 * so the callback runs in the coroutine's own context.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;


@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.Repository$findRecentlySavedAccountItemByUsername$1", f = "Repository.kt", l = {}, m = "invokeSuspend")
/* compiled from: Repository.kt */
public final class FindRecentByUsernameCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Receives a List of RecentsVisitedItem from the DAO, or null when the lookup threw.
    public final Function1 callback;
    // Passed unchanged to findByUsername; no trimming or case handling is done here.
    public final String username;

    public FindRecentByUsernameCoroutine(String username, Function1 callback, Continuation completion) {
        super(2, completion);
        this.username = username;
        this.callback = callback;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        String username = this.username;
        Function1 callback = this.callback;
        completion.getContext();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        try {
            callback.invoke(Repository.getRecentVisitedDao(Repository.INSTANCE).findByUsername(username));
        } catch (Exception e) {
            e.printStackTrace();
            // null is the only failure signal; the exception itself is not passed on.
            callback.invoke(null);
        }
        return unit;
    }

    // Same lookup as invoke; change both together so each delivers exactly one callback.
    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        try {
            List<RecentsVisitedItem> list = Repository.getRecentVisitedDao(Repository.INSTANCE).findByUsername(username);
            callback.invoke(list);
        } catch (Exception e) {
            e.printStackTrace();
            callback.invoke(null);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new FindRecentByUsernameCoroutine(username, callback, completion);
    }
}
