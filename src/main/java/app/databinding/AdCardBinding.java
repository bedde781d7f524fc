package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class AdCardBinding {
    public final TextView countText;
    public final ImageView advertiserView2;
    public final CardView icon;
    public final RingProgressBar progressBar;
    public final ImageView progressView;
    public final CircleImageView thumbnail;
    public final FrameLayout textView;
    public final TextView title;

    /**
     * There is no root field. rootView, appInstallAdView and durationChip are dropped. icon is the
     * CardView date, textView is the FrameLayout rating, and countText is the TextView advertisement.
     */
    public AdCardBinding(CardView rootView, TextView advertisement, CardView appInstallAdView, RingProgressBar downloadProgressBar, CardView date, ImageView appInstallAdIconView, FrameLayout rating, ImageView paidCard, CircleImageView thumbnail, CardView durationChip, TextView title) {
        this.countText = advertisement;
        this.progressBar = downloadProgressBar;
        this.icon = date;
        this.advertiserView2 = appInstallAdIconView;
        this.textView = rating;
        this.progressView = paidCard;
        this.thumbnail = thumbnail;
        this.title = title;
    }
}
