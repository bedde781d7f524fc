/*
 * Keeps the downloads screen's view pager in step with an observed media type. The fragment's
 * binding is read on each change, so its view must exist when a value arrives.
 */
package app.media;

import androidx.viewpager.widget.ViewPager;

import com.velvolor.instaparsingengine.MediaType;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

/* Switches the pager to the photo (0) or video (1) page for the observed media type. */
public final class MediaTypeObserver<T> implements Observer {
    public final DownloadsFragment fragment;

    public MediaTypeObserver(DownloadsFragment downloadsFragment) {
        this.fragment = downloadsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        // A null value, or any type other than PHOTO or VIDEO, leaves the pager where it is. A
        // value that is not a MediaType fails the cast.
        MediaType mediaType = (MediaType) value;
        if (mediaType != null) {
            if (mediaType == MediaType.PHOTO) {
                ViewPager viewPager = fragment.getBinding().viewpager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "binding.viewpager");
                viewPager.setCurrentItem(0);
            } else if (mediaType == MediaType.VIDEO) {
                ViewPager pager = fragment.getBinding().viewpager;
                Intrinsics.checkNotNullExpressionValue(pager, "binding.viewpager");
                pager.setCurrentItem(1);
            }
        }
    }
}
