package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.exoplayer2.ui.PlayerView;

public final class PlayerBinding {
    public final RelativeLayout root;
    public final ImageView backImv;
    public final LinearLayout captionBtn;
    public final LinearLayout deleteBtn;
    public final LinearLayout instaBtn;
    public final LinearLayout repostBtn;
    public final PlayerView playerView;
    public final LinearLayout shareBtn;
    public final LinearLayout tagsBtn;

    /**
     * The video screen: the player and its action buttons. descriptionView, the bar holding the
     * buttons, is the only argument not kept.
     */
    public PlayerBinding(RelativeLayout rootView, ImageView ivScreenShot, LinearLayout footerView, LinearLayout actionContainer, LinearLayout titleView, LinearLayout bodyView, LinearLayoutCompat descriptionView, PlayerView iconView, LinearLayout imageVIew, LinearLayout adContainer) {
        this.root = rootView;
        this.backImv = ivScreenShot;
        this.captionBtn = footerView;
        this.deleteBtn = actionContainer;
        this.instaBtn = titleView;
        this.repostBtn = bodyView;
        this.playerView = iconView;
        this.shareBtn = imageVIew;
        this.tagsBtn = adContainer;
    }
}
