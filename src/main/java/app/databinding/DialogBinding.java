/*
 * Groups the views of a screen built around linkEditText. These include paste, clear and download
 * controls, a status TextView, a LinearLayout for a banner ad, a FrameLayout and a RelativeLayout
 * for ad content, a progress container, and two nested bindings. Apart from rootView, which is
 * kept as root, each stored argument fills the field of the same name.
 */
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
    /**
     * Typed as a plain View, so only View methods such as setOnClickListener apply without a cast.
     */
    public final View pasteButton;
    public final TextView statusText;
    public final RelativeLayout downloadButton;
    /**
     * A FrameLayout, separate from adContainer, which is a RelativeLayout. Use the matching
     * container type when adding a view.
     */
    public final FrameLayout nativeAdFrame;
    public final RelativeLayout adContainer;
    public final EditText linkEditText;
    /**
     * A nested AdCardBinding. Its fields are named differently from that binding's constructor
     * arguments, so check its mapping before using them; for example, icon holds the CardView
     * passed as date.
     */
    public final AdCardBinding progressCard;
    /**
     * A nested IncludedLayoutBinding, passed in whole and reached through this field.
     */
    public final IncludedLayoutBinding mostVisitedLay;
    public final RelativeLayout progressContainer;

    /**
     * The home tab. The CardView linkCard, the ImageView titleView2 and the View buttoncontent are
     * only bound.
     */
    public DialogBinding(ConstraintLayout rootView, RelativeLayout clearButton, LinearLayout bannerAdView, View pasteButton, CardView linkCard, TextView statusText, RelativeLayout downloadButton, FrameLayout nativeAdFrame, RelativeLayout adContainer, EditText linkEditText, AdCardBinding progressCard, IncludedLayoutBinding mostVisitedLay, RelativeLayout progressContainer, ImageView titleView2, View buttoncontent) {
        this.root = rootView;
        this.clearButton = clearButton;
        this.bannerAdView = bannerAdView;
        this.pasteButton = pasteButton;
        this.statusText = statusText;
        this.downloadButton = downloadButton;
        this.nativeAdFrame = nativeAdFrame;
        this.adContainer = adContainer;
        this.linkEditText = linkEditText;
        this.progressCard = progressCard;
        this.mostVisitedLay = mostVisitedLay;
        this.progressContainer = progressContainer;
    }
}
