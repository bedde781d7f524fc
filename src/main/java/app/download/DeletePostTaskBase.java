/*
 * Shared fields for DataAdapter.deletePost's worker task and its follow-up
 * NotifyItemRemovedAction, which reads adapter and countListener from here.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The post and callback of DataAdapter.deletePost, for its worker task and NotifyItemRemovedAction.
 */
public abstract class DeletePostTaskBase extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final LinkParseResult post;
    /**
     * Receives the adapter's item count after a removal, as NotifyItemRemovedAction passes it;
     * deleting one of 5 posts gives 4.
     */
    public final Function1<? super Integer, Unit> countListener;

    public DeletePostTaskBase(DataAdapter adapter, LinkParseResult post, Function1<? super Integer, Unit> countListener) {
        super(0);
        this.adapter = adapter;
        this.post = post;
        this.countListener = countListener;
    }
}
