package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * DataAdapter.setData's worker task: appends the posts of the adapter's display type and has
 * NotifyAndRefreshAction report, on the main thread, whether photos or videos were added.
 */
public final class AdapterHolder extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final List<LinkParseResult> newData;
    public final Function2<? super Boolean, ? super Boolean, Unit> callback;

    public AdapterHolder(DataAdapter adapter, List<LinkParseResult> newData, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        super(0);
        this.adapter = adapter;
        this.newData = newData;
        this.callback = callback;
    }

    public Unit invoke() {
        // Each flag becomes true only if at least one post of its kind was added. Both
        // stay false for an empty list or when no post matches.
        final Ref.BooleanRef photoAdded = new Ref.BooleanRef();
        photoAdded.element = false;
        final Ref.BooleanRef videoAdded = new Ref.BooleanRef();
        videoAdded.element = false;

        for (Object item : newData) {
            final LinkParseResult post;
            post = (LinkParseResult) item;

            // The display type is read again for every item rather than once before the
            // loop.
            int ordinal = adapter.adapterDataDisplayType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1 && post.isVideoPost()) {
                    adapter.data.add(post);
                    videoAdded.element = true;
                }
            } else {
                if (post.isPhotoPost()) {
                    adapter.data.add(post);
                    photoAdded.element = true;
                }
            }
        }

        Repository.INSTANCE.runOnMainThread(new NotifyAndRefreshAction(this, photoAdded, videoAdded));

        return Unit.INSTANCE;
    }
}
