/*
 * Kotlin function object run with an item count; it forwards whether the count is positive to
 * hideUnHideNoDataTextView on the PhotosFragment held by its PhotoUpdatedOwner.
 */
package app.media;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoUpdatedVisibilityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PhotoUpdatedOwner owner;

    @Override
    public final Unit invoke(Integer obj) {
        // Unboxing a null count throws NullPointerException before the fragment is reached.
        int intValue = obj.intValue();
        PhotosFragment photosFragment = owner.fragment;
        // True for any positive count, false for zero or negative.
        photosFragment.hideUnHideNoDataTextView(intValue > 0);
        return Unit.INSTANCE;
    }

    /**
     * The result parameter is accepted but not stored.
     */
    public PhotoUpdatedVisibilityAction(PhotoUpdatedOwner owner, LinkParseResult result) {
        // super(1) records the arity of invoke's single argument.
        super(1);
        this.owner = owner;
    }
}
