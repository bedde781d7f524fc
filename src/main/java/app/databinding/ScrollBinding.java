package app.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

/**
 * Binds a NestedScrollView holding six LinearLayout rows and one RelativeLayout. The rows arrive
 * as captionsView, deleteView, hashTagView, instaView, repostView and shareView, and they are
 * stored as numbered containers in that argument order.
 */
public final class ScrollBinding {
    public final LinearLayout firstContainer;
    /**
     * Holds hashTagView.
     */
    public final LinearLayout thirdContainer;
    public final RelativeLayout headerLayout;
    /**
     * Holds deleteView.
     */
    public final LinearLayout secondContainer;
    public final LinearLayout fifthContainer;
    /**
     * Holds shareView.
     */
    public final LinearLayout sixthContainer;
    public final NestedScrollView scrollView;
    /**
     * Holds instaView.
     */
    public final LinearLayout fourthContainer;

    /**
     * The scroll root rootView is kept as scrollView. Every argument is stored, under other
     * names: captionsView as firstContainer, repostView as fifthContainer, popBgLayout as
     * headerLayout.
     */
    public ScrollBinding(NestedScrollView rootView, LinearLayout captionsView, LinearLayout deleteView, LinearLayout hashTagView, LinearLayout instaView, RelativeLayout popBgLayout, LinearLayout repostView, LinearLayout shareView) {
        this.scrollView = rootView;
        this.firstContainer = captionsView;
        this.secondContainer = deleteView;
        this.thirdContainer = hashTagView;
        this.fourthContainer = instaView;
        this.fifthContainer = repostView;
        this.sixthContainer = shareView;
        this.headerLayout = popBgLayout;
    }
}
