package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
    public final ConstraintLayout root;
    public final RelativeLayout clearButton;
    public final LinearLayout bannerAdView;
    public final View pasteButton;
    public final TextView statusText;
    public final RelativeLayout downloadButton;
    public final FrameLayout nativeAdFrame;
    public final RelativeLayout adContainer;
    public final EditText linkEditText;
    public final AdCardBinding progressCard;
    public final IncludedLayoutBinding mostVisitedLay;
    public final RelativeLayout progressContainer;

    /**
     * The home tab. The CardView headline, the ImageView titleView2 and the View buttoncontent are
     * only bound.
     */
    public DialogBinding(ConstraintLayout rootView, RelativeLayout actionContainer, LinearLayout footerContainer, View buttonIcon, CardView headline, TextView buttonLayout, RelativeLayout dividerView, FrameLayout buttonalt, RelativeLayout iconView, EditText descriptionView, AdCardBinding dividerView2, IncludedLayoutBinding listEvent, RelativeLayout bottomDividerView, ImageView titleView2, View buttoncontent) {
        this.root = rootView;
        this.clearButton = actionContainer;
        this.bannerAdView = footerContainer;
        this.pasteButton = buttonIcon;
        this.statusText = buttonLayout;
        this.downloadButton = dividerView;
        this.nativeAdFrame = buttonalt;
        this.adContainer = iconView;
        this.linkEditText = descriptionView;
        this.progressCard = dividerView2;
        this.mostVisitedLay = listEvent;
        this.progressContainer = bottomDividerView;
    }
}
