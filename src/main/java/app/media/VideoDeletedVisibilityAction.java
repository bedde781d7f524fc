/*
 * Kotlin function object invoked with an item count; it gives hideUnHideNoDataTextView on the
 * VideoDeletedOwner's fragment a flag that is true only for positive counts.
 */
package app.media;

import com.mibevel.instasaver.downloadinstagramvideo.Fragments.VideoDeletedOwner;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoDeletedVisibilityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final VideoDeletedOwner owner;

    @Override
    public final Unit invoke(Integer obj) {
        int intValue = obj.intValue();
        // True only for a count greater than zero; a count of zero or below passes false.
        this.owner.fragment.hideUnHideNoDataTextView(intValue > 0);
        return Unit.INSTANCE;
    }

    /**
     * Only owner is stored; result is accepted and dropped, so invoke never sees it.
     */
    public VideoDeletedVisibilityAction(VideoDeletedOwner owner, LinkParseResult result) {
        super(1);
        this.owner = owner;
    }
}
