package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DataAdapter.updatePost's worker task for the video list: replaces the equal post in place.
 */
public final class ItemListHolder extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final LinkParseResult post;
    public final Function1<? super Integer, Unit> callback;

    public ItemListHolder(DataAdapter adapter, LinkParseResult post, Function1<? super Integer, Unit> callback) {
        super(0);
        this.adapter = adapter;
        this.post = post;
        this.callback = callback;
    }

    public Unit invoke() {
        int index = adapter.data.indexOf(post);
        if (index > -1) {
            // The post is replaced in place, so its position stays the
            // same and only that item is reported as changed on the main
            // thread.
            adapter.data.set(index, post);
            Repository.INSTANCE.runOnMainThread(new NotifyItemChangedAltAction(
                    this, index));
        }
        return Unit.INSTANCE;
    }
}
