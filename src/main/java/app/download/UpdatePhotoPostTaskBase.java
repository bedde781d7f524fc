/*
 * Abstract base that fixes, in final fields, the adapter, the post and the integer callback that a
 * photo-list task works with. It defines no invoke of its own, so each concrete subclass supplies
 * the work.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The post and callback of DataAdapter.updatePost, for its photo-list worker task.
 */
public abstract class UpdatePhotoPostTaskBase extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final LinkParseResult post;
    /**
     * Takes an Integer and returns Unit. Which number it receives is decided by the subclass's
     * invoke.
     */
    public final Function1<? super Integer, Unit> callback;

    public UpdatePhotoPostTaskBase(DataAdapter adapter, LinkParseResult post, Function1<? super Integer, Unit> callback) {
        super(0);
        this.adapter = adapter;
        this.post = post;
        this.callback = callback;
    }
}
