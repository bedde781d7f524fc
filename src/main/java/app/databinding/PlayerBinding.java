package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * Bundles the screen's views under a RelativeLayout root: an ExoPlayer PlayerView, a back
 * ImageView, and six LinearLayout buttons named caption, delete, insta, repost, share and tags.
 * Each kept field has the name of its argument, except root, which holds rootView.
 */
public final class PlayerBinding {
    public final RelativeLayout root;
    public final ImageView backImv;
    public final LinearLayout captionBtn;
    public final LinearLayout deleteBtn;
    public final LinearLayout instaBtn;
    public final LinearLayout repostBtn;
    /**
     * ExoPlayer's PlayerView, which renders only after a player has been attached to it.
     */
    public final PlayerView playerView;
    public final LinearLayout shareBtn;
    public final LinearLayout tagsBtn;

    /**
     * The video screen: the player and its action buttons. actionsBar, the bar holding the
     * buttons, is the only argument not kept.
     */
    public PlayerBinding(RelativeLayout rootView, ImageView backImv, LinearLayout captionBtn, LinearLayout deleteBtn, LinearLayout instaBtn, LinearLayout repostBtn, LinearLayoutCompat actionsBar, PlayerView playerView, LinearLayout shareBtn, LinearLayout tagsBtn) {
        this.root = rootView;
        this.backImv = backImv;
        this.captionBtn = captionBtn;
        this.deleteBtn = deleteBtn;
        this.instaBtn = instaBtn;
        this.repostBtn = repostBtn;
        this.playerView = playerView;
        this.shareBtn = shareBtn;
        this.tagsBtn = tagsBtn;
    }
}
