/*
 * LiveData observer that, for each non-null MediaType, moves the pager to page 1 and shows the
 * downloads badge; null values are ignored, and a value of another type fails the cast.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import com.velvolor.instaparsingengine.MediaType;
import androidx.lifecycle.Observer;

public final class MediaTypeObserver<T> implements Observer {
    public final MainActivity activity;

    public MediaTypeObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        MediaType mediaType = (MediaType) o;
        if (mediaType != null) {
            ViewPager viewPager = activity.getBinding().viewPager;
            viewPager.setCurrentItem(1);
            MainActivity.setDownloadsBadgeVisible(activity, true);
        }
    }
}
