/*
 * Kotlin function object run with an item count: it prints a fixed log line, then passes whether
 * the count is positive to hideUnHideNoDataTextView on the VideoUpdatedOwner's fragment.
 */
package app.media;

import com.mibevel.instasaver.downloadinstagramvideo.Fragments.VideoUpdatedOwner;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoUpdatedVisibilityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final VideoUpdatedOwner owner;

    @Override
    public final Unit invoke(Integer obj) {
        // The count is unboxed before the log line, so a null argument throws and nothing is
        // printed.
        int intValue = obj.intValue();
        // The log line carries no post data. The count alone decides the argument: true above
        // zero, otherwise false.
        System.out.println("onshi: updated post is ");
        this.owner.fragment.hideUnHideNoDataTextView(intValue > 0);
        return Unit.INSTANCE;
    }

    public VideoUpdatedVisibilityAction(VideoUpdatedOwner owner, LinkParseResult result) {
        super(1);
        this.owner = owner;
    }
}
