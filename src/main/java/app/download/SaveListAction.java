/*
 * No-argument action that saves a whole list of recent items. It launches
 * InsertRecentItemsCoroutine with Repository.INSTANCE as the coroutine scope and passes
 * NoopBooleanCallback, so the result of the save is ignored.
 */
package app.download;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SaveListAction extends Lambda<Unit> implements Function0<Unit> {
    public final List list;

    @Override
    public Unit invoke() {
        Repository repository = Repository.INSTANCE;
        List list = this.list;
        NoopBooleanCallback callback = NoopBooleanCallback.INSTANCE;
        Objects.requireNonNull(repository);
        // A null list throws here, before anything is launched.
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        try {
            BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertRecentItemsCoroutine(list, callback, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }

    public SaveListAction(List list) {
        super(0);
        this.list = list;
    }
}
