package app.databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;

/**
 * Keeps sixteen views of a LinearLayout-rooted screen whose constructor takes thirty-three,
 * including CardViews, CheckBoxes, a Switch, a NestedScrollView, and FrameLayouts for an ad and a
 * banner. Many fields are filled from an argument with another name, and several parameters share
 * a field's name while filling a different field or none, so read the assignments rather than the
 * names.
 */
public final class MainScreenBinding {
    public final RelativeLayout actionContainer;
    /**
     * Filled from the statusView argument, a RelativeLayout.
     */
    public final RelativeLayout actionContainer2;
    public final FrameLayout adContainer;
    /**
     * Filled from backgroudView; the arrowIcon argument fills versionView instead.
     */
    public final AppCompatImageView arrowIcon;
    public final FrameLayout bannerContainer;
    /**
     * Filled from the countView2 argument, not from countView.
     */
    public final TextView countView;
    /**
     * Filled from the listContainer argument.
     */
    public final RelativeLayout footerContainer;
    public final RelativeLayout headerContainer;
    /**
     * Filled from titleBox; the titleView argument, also a CheckBox, is not the source of any
     * field.
     */
    public final CheckBox heightBox;
    public final ImageView iconView;
    /**
     * Filled from titleView2.
     */
    public final RelativeLayout listContainer;
    public final LinearLayout rootView;
    /**
     * Filled from statusView2, a TextView.
     */
    public final TextView statusView;
    /**
     * Filled from rvProgress, a RelativeLayout.
     */
    public final RelativeLayout textColor;
    /**
     * Filled from headerContainer2.
     */
    public final TextView titleView;
    public final TextView versionView;

    public MainScreenBinding(LinearLayout rootView, RelativeLayout actionContainer, TextView countView, RelativeLayout headerContainer, ImageView iconView, CardView viewTop, CardView viewDown, RelativeLayout statusView, CheckBox titleView, CheckBox titleBox, RelativeLayout listContainer, TextView footerContainer, TextView actionContainer2, FrameLayout adContainer, TextView headerContainer2, TextView iconView2, RelativeLayout titleView2, TextView countView2, TextView statusView2, Switch fontSpinner, NestedScrollView heightBox2, AppCompatImageView backgroudView, RelativeLayout rvProgress, FrameLayout bannerContainer, LinearLayout tvArtist, LinearLayout tvLabel, LinearLayout tvComposer, LinearLayout tvDuration, LinearLayout tvSize, TextView arrowIcon, TextView listContainer2, TextView versionView2, TextView textColor2) {
        this.rootView = rootView;
        this.actionContainer = actionContainer;
        this.headerContainer = headerContainer;
        this.actionContainer2 = statusView;
        this.heightBox = titleBox;
        this.footerContainer = listContainer;
        this.adContainer = adContainer;
        this.titleView = headerContainer2;
        this.listContainer = titleView2;
        this.countView = countView2;
        this.statusView = statusView2;
        this.arrowIcon = backgroudView;
        this.textColor = rvProgress;
        this.bannerContainer = bannerContainer;
        this.iconView = iconView;
        this.versionView = arrowIcon;
    }
}
