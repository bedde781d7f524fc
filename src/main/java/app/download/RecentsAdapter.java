package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DataAdapter.deletePost's worker task: drops the post from the adapter's data and has
 * RemoveItemAction2 report the removal on the main thread.
 */
public final class RecentsAdapter extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final LinkParseResult post;
    public final Function1<? super Integer, Unit> countListener;

    public RecentsAdapter(DataAdapter adapter, LinkParseResult post, Function1<? super Integer, Unit> countListener) {
        super(0);
        this.adapter = adapter;
        this.post = post;
        this.countListener = countListener;
    }

    public Unit invoke() {
        // The index is taken before removal so the main-thread notification can name
        // the position. A post not in data (index -1) leaves everything untouched.
        // Both indexOf and remove use equals and act on the first match.
        int index = adapter.data.indexOf(post);
        if (index > -1) {
            adapter.data.remove(post);
            Repository.INSTANCE.runOnMainThread(new RemoveItemAction2(this, index));
        }
        return Unit.INSTANCE;
    }
}
