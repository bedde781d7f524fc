package app.databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binds a native ad layout. Of the twelve views passed in, it keeps only the LinearLayout root and
 * the FrameLayout passed as aboutLayout, stored as mediaContainer.
 */
public final class NativeAdBinding {
    /**
     * Views meant for this container are added through this field, since it is the only non-root
     * view kept.
     */
    public final FrameLayout mediaContainer;
    public final LinearLayout rootView;

    public NativeAdBinding(LinearLayout rootView, TextView tvFeedback, CircleImageView ivAdIcon, CardView adChoice, FrameLayout aboutLayout, TextView adChoices, LottieAnimationView pbLoading, MediaView tvTitle, NativeAdView tvAd, TextView nativeAdView, TextView tvFeedBack, TextView textView) {
        this.rootView = rootView;
        this.mediaContainer = aboutLayout;
    }
}
