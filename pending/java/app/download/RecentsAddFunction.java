package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem;

import java.util.List;
import java.util.Objects;

public final class RecentsAddFunction extends w.p.c.i implements w.p.b.l<List<RecentsVisitedItem>, w.k> {
    public final VisitedSource source;

    // A list of eight or more entries gets its first entry replaced and is saved whole;
    // otherwise the new item is inserted on its own.
    @Override
    public Object e(Object obj) {
        List list = (List) obj;
        RecentsVisitedItem item = new RecentsVisitedItem(this.source.link);
        // Removing and then adding at index 0 keeps the count unchanged: a list of 8 stays at 8,
        // with the front entry swapped for the new item.
        if (list != null && !list.isEmpty() && list.size() >= 8) {
            list.remove(0);
            list.add(0, item);
            Repository repository = Repository.INSTANCE;
            SaveListAction saveListAction = new SaveListAction(list);
            Objects.requireNonNull(repository);
            w.p.c.h.e(saveListAction, "function");
            try {
                // If handing the save to Q throws, saveListAction runs directly on this thread, so
                // the replacement is still attempted.
                b.g.b.d.a.Q(repository, null, null, new RunFunctionCoroutine(saveListAction, null), 3, null);
            } catch (Exception e) {
                e.printStackTrace();
                saveListAction.a();
            }
        } else {
            Repository repository = Repository.INSTANCE;
            BooleanNoOpAction callback = BooleanNoOpAction.instance;
            Objects.requireNonNull(repository);
            w.p.c.h.e(item, "recentsVisitedItem");
            w.p.c.h.e(callback, "callback");
            try {
                b.g.b.d.a.Q(repository, null, null, new InsertRecentItemCoroutine(item, callback, null), 3, null);
            } catch (Exception e) {
                e.printStackTrace();
                // If the single insert cannot be started, the callback gets false directly.
                callback.e(Boolean.FALSE);
            }
        }
        return w.k.a;
    }

    public RecentsAddFunction(VisitedSource visitedSource) {
        super(1);
        this.source = visitedSource;
    }
}
