package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import app.util.LogMessageBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * DataAdapter.updatePost's worker task for the photo list: replaces the equal post in place.
 */
public final class FeedAdapterHolder extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final LinkParseResult post;
    public final Function1<? super Integer, Unit> callback;

    public FeedAdapterHolder(DataAdapter adapter, LinkParseResult post, Function1<? super Integer, Unit> callback) {
        super(0);
        this.adapter = adapter;
        this.post = post;
        this.callback = callback;
    }

    public Unit invoke() {
        int index = adapter.data.indexOf(post);
        if (index > -1) {
            // Debug output to standard out on every photo update.
            String message = LogMessageBuilder.concat("onshi index was greater ", index);
            System.out.println(message);
            String currentPost = "onshi old post = " + adapter.data.get(index);
            System.out.println(currentPost);
            String newPost = "onshi new post = " + post;
            System.out.println(newPost);
            adapter.data.set(index, post);
            System.out.println("onshi and data updated ");
            Repository.INSTANCE.runOnMainThread(new NotifyItemChangedAction2(this, index));
        }
        return Unit.INSTANCE;
    }
}
