/*
 * Binds the views of the main activity layout under a RelativeLayout root. These include the top
 * icons (hamburgerMenuView, instaView, premiumButton, gridListSwitchImv), a BottomNavigationView
 * with a NavigationView, a ViewPager, a Button named getProNowButton, and a group of exit views.
 * All fields are final and are filled once in the constructor.
 */
package app.databinding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public final class MainActivityBinding {
    /**
     * A plain Button, unlike premiumButton, which is an AppCompatImageView.
     */
    public final Button getProNowButton;
    /**
     * One of four fields named for exit, with exitRatingBar, tapExitLy and fmLayoutNativeExit.
     * fmLayoutNativeExit is a FrameLayout; the others are LinearLayouts and a RatingBar.
     */
    public final LinearLayout exitRateLy;
    public final BottomNavigationView navigationMenuBottom;
    public final AppCompatImageView instaView;
    public final AppCompatImageView hamburgerMenuView;
    public final FrameLayout fmLayoutNativeExit;
    /**
     * The androidx ViewPager, which shows one page at a time from the adapter set on it.
     */
    public final ViewPager viewPager;
    public final LinearLayout tapExitLy;
    /**
     * A plain ImageView, while the other three top icons are AppCompatImageView.
     */
    public final ImageView gridListSwitchImv;
    public final RatingBar exitRatingBar;
    public final AppCompatImageView premiumButton;
    public final NavigationView navigationView;
    /**
     * The layout's top view, passed in as rootView.
     */
    public final RelativeLayout root;
    public final RelativeLayout drawerLayout;
    public final RelativeLayout backRly;

    /**
     * The parameters keep the names of the fields they fill, in the order of the views' ids.
     * adlyyyy, exitView, title and toolbarCard are not kept.
     */
    public MainActivityBinding(RelativeLayout rootView, LinearLayout adlyyyy, RelativeLayout backRly, RelativeLayout drawerLayout, LinearLayout exitRateLy, RatingBar exitRatingBar, LinearLayout exitView, FrameLayout fmLayoutNativeExit, Button getProNowButton, ImageView gridListSwitchImv, AppCompatImageView hamburgerMenuView, AppCompatImageView instaView, BottomNavigationView navigationMenuBottom, NavigationView navigationView, AppCompatImageView premiumButton, LinearLayout tapExitLy, TextView title, CardView toolbarCard, ViewPager viewPager) {
        this.root = rootView;
        this.drawerLayout = drawerLayout;
        this.backRly = backRly;
        this.exitRateLy = exitRateLy;
        this.exitRatingBar = exitRatingBar;
        this.gridListSwitchImv = gridListSwitchImv;
        this.hamburgerMenuView = hamburgerMenuView;
        this.instaView = instaView;
        this.navigationMenuBottom = navigationMenuBottom;
        this.premiumButton = premiumButton;
        this.navigationView = navigationView;
        this.tapExitLy = tapExitLy;
        this.getProNowButton = getProNowButton;
        this.fmLayoutNativeExit = fmLayoutNativeExit;
        this.viewPager = viewPager;
    }
}
