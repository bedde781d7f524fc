package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

public final class ScrollBinding {
    public final LinearLayout downLoadLayout;
    public final LinearLayout facebookLayout;
    public final RelativeLayout homeLayout;
    public final LinearLayout instagramLayout;
    public final LinearLayout llLoopingControl;
    public final LinearLayout llLoopingSettings;
    public final NestedScrollView showNative;
    public final LinearLayout twitterLayout;

    /**
     * The scroll root showUnity is kept as showNative. Every argument is stored, under other
     * names: bannerContainer as downLoadLayout, interAd as llLoopingControl, iconView as
     * homeLayout.
     */
    public ScrollBinding(NestedScrollView showUnity, LinearLayout bannerContainer, LinearLayout banner, LinearLayout loopingControlWrapper, LinearLayout loopingSettingsWrapper, RelativeLayout iconView, LinearLayout interAd, LinearLayout mediaContainer) {
        this.showNative = showUnity;
        this.downLoadLayout = bannerContainer;
        this.instagramLayout = banner;
        this.facebookLayout = loopingControlWrapper;
        this.twitterLayout = loopingSettingsWrapper;
        this.llLoopingControl = interAd;
        this.llLoopingSettings = mediaContainer;
        this.homeLayout = iconView;
    }
}
