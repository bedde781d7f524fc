/*
 * Kotlin function object that takes an item count and passes whether that count is positive to
 * hideUnHideNoDataTextView on the PhotosFragment held by its PhotoDeletedOwner, then returns Unit.
 */
package app.media;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoDeletedVisibilityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PhotoDeletedOwner owner;

    @Override
    public final Unit invoke(Integer obj) {
        // A null count throws NullPointerException here when it is unboxed.
        int intValue = obj.intValue();
        PhotosFragment photosFragment = owner.fragment;
        // Passes true only when the count is above zero; zero or below passes false.
        photosFragment.hideUnHideNoDataTextView(intValue > 0);
        return Unit.INSTANCE;
    }

    /**
     * Only the owner is kept; the result is dropped.
     */
    public PhotoDeletedVisibilityAction(PhotoDeletedOwner owner, LinkParseResult result) {
        // The arity of 1 matches the single Integer argument of invoke.
        super(1);
        this.owner = owner;
    }
}
