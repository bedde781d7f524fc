/*
 * Kotlin function object that takes an item count and tells the VideoAddedOwner's fragment,
 * through hideUnHideNoDataTextView, whether that count is positive. The LinkParseResult given to
 * the constructor is not stored.
 */
package app.media;

import com.mibevel.instasaver.downloadinstagramvideo.Fragments.VideoAddedOwner;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideoAddedVisibilityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final VideoAddedOwner owner;

    @Override
    public final Unit invoke(Integer obj) {
        // A null count throws NullPointerException when it is unboxed.
        int intValue = obj.intValue();
        // Passes true when the count is above zero and false for zero or a negative count.
        this.owner.fragment.hideUnHideNoDataTextView(intValue > 0);
        return Unit.INSTANCE;
    }

    public VideoAddedVisibilityAction(VideoAddedOwner owner, LinkParseResult result) {
        super(1);
        this.owner = owner;
    }
}
