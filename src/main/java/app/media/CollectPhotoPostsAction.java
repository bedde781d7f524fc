/*
 * Filters a list of parsed link results into a photos fragment's post collection when it is
 * invoked as a no-argument function.
 */
package app.media;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/* Adds every photo post of the parsed results to the fragment's posts. */
public final class CollectPhotoPostsAction extends Lambda<Unit> implements Function0<Unit> {
    public final PhotosFragment fragment;
    public final List results;

    @Override
    public final Unit invoke() {
        // Each element is cast to LinkParseResult, so a list that holds another type fails with a
        // ClassCastException. Nothing is removed from posts first, so calling this again adds the
        // matching results again.
        Collection collection = this.results;
        PhotosFragment photosFragment = this.fragment;
        for (Object next : collection) {
            if (((LinkParseResult) next).isPhotoPost()) {
                photosFragment.posts.add((LinkParseResult) next);
            }
        }
        return Unit.INSTANCE;
    }

    public CollectPhotoPostsAction(PhotosFragment fragment, List results) {
        super(0);
        this.fragment = fragment;
        this.results = results;
    }
}
