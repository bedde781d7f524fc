/*
 * Keeps MainActivity's controls in step with the ViewPager: each selected page is stored in
 * tabPosition, the bottom navigation is set to the matching item for pages 0 and 1, and the
 * grid/list switch is shown only on page 1. Page 0 also hides the downloads badge that
 * MediaTypeObserver shows.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.prefs.PrefsHolder;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    public final MainActivity activity;

    public MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.tabPosition = position;
        try {
            SharedPreferences preferences = PrefsHolder.sharedPreferences;
            // The value is read and discarded; inside the try, a null sharedPreferences throws a
            // NullPointerException that is ignored.
            preferences.getBoolean("adsRemoved", false);
        } catch (Exception e) {}
        if (position == 0) {
            BottomNavigationView navigationMenuBottom = activity.getBinding().navigationMenuBottom;
            // setSelectedItemId can call NavigationItemListener back, which asks the pager for the
            // page it already shows.
            navigationMenuBottom.setSelectedItemId(R.id.home);
            ImageView gridListSwitchImv = activity.getBinding().gridListSwitchImv;
            gridListSwitchImv.setVisibility(View.GONE);
            MainActivity.setDownloadsBadgeVisible(activity, false);
        } else if (position == 1) {
            BottomNavigationView navigationMenuBottom = activity.getBinding().navigationMenuBottom;
            navigationMenuBottom.setSelectedItemId(R.id.downloads);
            ImageView gridListSwitchImv = activity.getBinding().gridListSwitchImv;
            gridListSwitchImv.setVisibility(View.VISIBLE);
        } else {
            // Example: page 2 only hides the switch and leaves the bottom navigation on its
            // previous item.
            ImageView gridListSwitchImv = activity.getBinding().gridListSwitchImv;
            gridListSwitchImv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
