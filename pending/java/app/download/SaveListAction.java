package app.download;

import java.util.List;
import java.util.Objects;

/**
 * Zero-argument action that stores the whole list through InsertRecentItemsCoroutine. The outcome
 * is dropped through NoopBooleanCallback, and an exception at start is printed but not retried.
 */
public final class SaveListAction extends w.p.c.i implements w.p.b.a<w.k> {
    public final List list;

    @Override
    public Object a() {
        Repository repository = Repository.INSTANCE;
        List list = this.list;
        NoopBooleanCallback callback = NoopBooleanCallback.INSTANCE;
        Objects.requireNonNull(repository);
        w.p.c.h.e(list, "data");
        w.p.c.h.e(callback, "callback");
        try {
            b.g.b.d.a.Q(repository, null, null, new InsertRecentItemsCoroutine(list, callback, null), 3, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return w.k.a;
    }

    public SaveListAction(List list) {
        super(0);
        this.list = list;
    }
}
