package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    public final FrameLayout adContainer;
    public final LinearLayout contentContainer;
    public final RelativeLayout contentView;
    public final RelativeLayout mainContainer;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    /**
     * The root is kept as mainContainer, and the CardView moreLayout is dropped. adContainer is
     * cardView, tabLayout is descriptionView, and viewPager is footerView.
     */
    public TabsBinding(RelativeLayout rootView, RelativeLayout contentView, LinearLayout titleView, CardView moreLayout, FrameLayout cardView, TabLayout descriptionView, ViewPager footerView) {
        this.mainContainer = rootView;
        this.contentView = contentView;
        this.contentContainer = titleView;
        this.adContainer = cardView;
        this.tabLayout = descriptionView;
        this.viewPager = footerView;
    }
}
