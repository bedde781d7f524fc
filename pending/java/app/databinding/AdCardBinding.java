package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public final class AdCardBinding {
    public final TextView advertiserView;
    public final ImageView advertiserView2;
    public final CardView icon;
    public final RingProgressBar progressBar;
    public final ImageView progressView;
    public final CircleImageView storeView;
    public final FrameLayout textView;
    public final TextView tvDate;

    /**
     * There is no root field. rootView, appInstallAdView and durationChip are dropped. icon is the
     * CardView date, textView is the FrameLayout rating, and tvDate is the TextView title.
     */
    public AdCardBinding(CardView rootView, TextView advertisement, CardView appInstallAdView, RingProgressBar downloadProgressBar, CardView date, ImageView appInstallAdIconView, FrameLayout rating, ImageView paidCard, CircleImageView thumbnail, CardView durationChip, TextView title) {
        this.advertiserView = advertisement;
        this.progressBar = downloadProgressBar;
        this.icon = date;
        this.advertiserView2 = appInstallAdIconView;
        this.textView = rating;
        this.progressView = paidCard;
        this.storeView = thumbnail;
        this.tvDate = title;
    }
}
