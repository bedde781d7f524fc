/*
 * Bottom-navigation listener that moves the ViewPager: the home item selects page 0, and the
 * downloads item selects page 1.
 */
package app.callbacks;

import android.view.MenuItem;

import androidx.viewpager.widget.ViewPager;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationItemListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Example: an id that is neither downloads nor home enters the inner branch and also lands
        // on page 1.
        if (itemId != R.id.downloads) {
            if (itemId != R.id.home) {
                ViewPager viewPager = activity.getBinding().viewPager;
                viewPager.setCurrentItem(1);
            } else {
                ViewPager viewPager = activity.getBinding().viewPager;
                viewPager.setCurrentItem(0);
            }
        } else {
            ViewPager viewPager = activity.getBinding().viewPager;
            viewPager.setCurrentItem(1);
        }
        // Returning true lets BottomNavigationView mark the tapped item as selected.
        return true;
    }
}
