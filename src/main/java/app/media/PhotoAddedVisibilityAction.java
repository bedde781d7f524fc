/*
 * Callback that takes an item count and tells PhotosFragment.hideUnHideNoDataTextView whether the
 * count is positive, on the fragment reached through owner.
 */
package app.media;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotoAddedVisibilityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PhotoAddedOwner owner;

    @Override
    public final Unit invoke(Integer obj) {
        // Unboxing a null count throws NullPointerException before the fragment is touched.
        int intValue = obj.intValue();
        // The fragment is read from owner when invoke runs, not captured at construction.
        PhotosFragment photosFragment = owner.fragment;
        // A count above zero passes true; zero or a negative count passes false.
        photosFragment.hideUnHideNoDataTextView(intValue > 0);
        return Unit.INSTANCE;
    }

    /**
     * The result argument is not stored.
     */
    public PhotoAddedVisibilityAction(PhotoAddedOwner owner, LinkParseResult result) {
        super(1);
        this.owner = owner;
    }
}
