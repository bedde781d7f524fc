package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds six views of a card layout taken from the nine the constructor receives, most of them
 * stored under different names.
 */
public final class CardBinding {
    public final ImageView descriptionView;
    public final TextView footerView;
    public final RelativeLayout iconView;
    public final TextView imageVIew;
    public final LinearLayout rootView;
    public final TextView titleView;

    /**
     * Mapping: iconView holds actionContainer, imageVIew holds bodyView, descriptionView holds
     * imageView, titleView holds mediaContainer, and footerView holds titleView. rootView is
     * stored as passed.
     */
    public CardBinding(LinearLayout rootView, LinearLayout adView, RelativeLayout actionContainer, TextView bodyView, ImageView iconView, ImageView imageView, TextView mediaContainer, TextView textView, TextView titleView) {
        this.rootView = rootView;
        this.iconView = actionContainer;
        this.imageVIew = bodyView;
        this.descriptionView = imageView;
        this.titleView = mediaContainer;
        this.footerView = titleView;
    }
}
