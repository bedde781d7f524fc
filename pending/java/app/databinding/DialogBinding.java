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
    public final RelativeLayout actionContainer;
    public final RelativeLayout adContainer;
    public final ImageView adView;
    public final View bottomDividerView;
    public final View dividerView;
    public final EditText dividerView2;
    public final RelativeLayout footerContainer;
    public final FrameLayout headline;
    public final AdCardBinding iconView2;
    public final IncludedLayoutBinding listEvent;
    public final ConstraintLayout rootView;
    public final LinearLayout titleView;

    /**
     * Three arguments are dropped: the CardView headline, buttonLayout and iconView. The headline
     * field holds the FrameLayout buttonalt instead.
     */
    public DialogBinding(ConstraintLayout rootView, RelativeLayout actionContainer, LinearLayout footerContainer, View buttonIcon, CardView headline, TextView buttonLayout, RelativeLayout dividerView, FrameLayout buttonalt, RelativeLayout iconView, EditText descriptionView, AdCardBinding dividerView2, IncludedLayoutBinding listEvent, RelativeLayout bottomDividerView, ImageView titleView2, View buttoncontent) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.titleView = footerContainer;
        this.dividerView = buttonIcon;
        // adContainer takes the layout passed as dividerView, while the dividerView field took
        // buttonIcon.
        this.adContainer = dividerView;
        this.headline = buttonalt;
        // dividerView2 is the EditText descriptionView. iconView2 is the AdCardBinding passed as
        // dividerView2.
        this.dividerView2 = descriptionView;
        this.iconView2 = dividerView2;
        this.listEvent = listEvent;
        this.footerContainer = bottomDividerView;
        this.adView = titleView2;
        this.bottomDividerView = buttoncontent;
    }
}
