package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdDefaults;

/**
 * Page changes have no effect on the pager or the screen.
 */
public final class EmptyPageChangeListener implements ViewPager.i {
    @Override
    public void c(int position) {
        int network = AdDefaults.DEFAULT_NETWORK;
    }

    @Override
    public void a(int position, float f, int i) {}

    @Override
    public void b(int state) {}
}
