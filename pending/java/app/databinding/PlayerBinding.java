package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

public final class PlayerBinding {
    public final RelativeLayout adContainer;
    public final LinearLayout adFooter;
    public final SimpleExoPlayerView adHeader;
    public final LinearLayout adView;
    public final LinearLayout downloadFooter;
    public final LinearLayout header;
    public final LinearLayout iconView;
    public final ImageView screenShotView;
    public final LinearLayout bodyView;

    /**
     * There is no rootView field. The root is stored as adContainer, and the adContainer argument
     * becomes bodyView. adHeader holds the player view passed as iconView. descriptionView is the
     * only argument not kept.
     */
    public PlayerBinding(RelativeLayout rootView, ImageView ivScreenShot, LinearLayout footerView, LinearLayout actionContainer, LinearLayout titleView, LinearLayout bodyView, LinearLayoutCompat descriptionView, SimpleExoPlayerView iconView, LinearLayout imageVIew, LinearLayout adContainer) {
        this.adContainer = rootView;
        this.screenShotView = ivScreenShot;
        this.adFooter = footerView;
        this.adView = actionContainer;
        this.header = titleView;
        this.downloadFooter = bodyView;
        this.adHeader = iconView;
        this.iconView = imageVIew;
        this.bodyView = adContainer;
    }
}
