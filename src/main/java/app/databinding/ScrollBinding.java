package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public final class ScrollBinding {
    public final LinearLayout firstContainer;
    public final LinearLayout thirdContainer;
    public final RelativeLayout headerLayout;
    public final LinearLayout secondContainer;
    public final LinearLayout fifthContainer;
    public final LinearLayout sixthContainer;
    public final NestedScrollView scrollView;
    public final LinearLayout fourthContainer;

    /**
     * The scroll root showUnity is kept as scrollView. Every argument is stored, under other
     * names: bannerContainer as firstContainer, interAd as fifthContainer, iconView as
     * headerLayout.
     */
    public ScrollBinding(NestedScrollView showUnity, LinearLayout bannerContainer, LinearLayout banner, LinearLayout loopingControlWrapper, LinearLayout loopingSettingsWrapper, RelativeLayout iconView, LinearLayout interAd, LinearLayout mediaContainer) {
        this.scrollView = showUnity;
        this.firstContainer = bannerContainer;
        this.secondContainer = banner;
        this.thirdContainer = loopingControlWrapper;
        this.fourthContainer = loopingSettingsWrapper;
        this.fifthContainer = interAd;
        this.sixthContainer = mediaContainer;
        this.headerLayout = iconView;
    }
}
