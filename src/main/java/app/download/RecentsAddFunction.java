package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

import java.util.List;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RecentsAddFunction extends Lambda<Unit> implements Function1<List<RecentsVisitedItem>, Unit> {
    public final VisitedSource source;

    // A list of eight or more entries gets its first entry replaced and is saved whole;
    // otherwise the new item is inserted on its own.
    @Override
    public Unit invoke(List<RecentsVisitedItem> obj) {
        List list = (List) obj;
        RecentsVisitedItem item = new RecentsVisitedItem(this.source.link);
        // Removing and then adding at index 0 keeps the count unchanged: a list of 8 stays at 8,
        // with the front entry swapped for the new item. The saved list's other rows are kept as
        // they are, so the removed row is deleted here.
        if (list != null && !list.isEmpty() && list.size() >= 8) {
            Repository.getRecentVisitedDao(Repository.INSTANCE).delete((RecentsVisitedItem) list.remove(0));
            list.add(0, item);
            Repository repository = Repository.INSTANCE;
            SaveListAction saveListAction = new SaveListAction(list);
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(saveListAction, "function");
            try {
                // If launching the save throws, saveListAction runs directly on this thread, so
                // the replacement is still attempted.
                BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WorkerContinuation(saveListAction, null));
            } catch (Exception e) {
                e.printStackTrace();
                saveListAction.invoke();
            }
        } else {
            Repository repository = Repository.INSTANCE;
            BooleanNoOpAction callback = BooleanNoOpAction.instance;
            Objects.requireNonNull(repository);
            Intrinsics.checkNotNullParameter(item, "recentsVisitedItem");
            Intrinsics.checkNotNullParameter(callback, "callback");
            try {
                BuildersKt.launch(repository, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InsertRecentItemCoroutine(item, callback, null));
            } catch (Exception e) {
                e.printStackTrace();
                // If the single insert cannot be started, the callback gets false directly.
                callback.invoke(Boolean.FALSE);
            }
        }
        return Unit.INSTANCE;
    }

    public RecentsAddFunction(VisitedSource visitedSource) {
        super(1);
        this.source = visitedSource;
    }
}
