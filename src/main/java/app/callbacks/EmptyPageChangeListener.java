/*
 * Page-change listener whose three callbacks change no state: scrolls are ignored and page
 * selection only reads AdDefaults.DEFAULT_NETWORK into a local.
 */
package app.callbacks;

import androidx.viewpager.widget.ViewPager;

import app.ads.AdDefaults;

public final class EmptyPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageSelected(int position) {
        int network = AdDefaults.DEFAULT_NETWORK;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageScrollStateChanged(int state) {}
}
