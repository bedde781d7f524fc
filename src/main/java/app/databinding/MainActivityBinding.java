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
    public final Button getProNowButton;
    public final LinearLayout exitRateLy;
    public final BottomNavigationView navigationMenuBottom;
    public final AppCompatImageView instaView;
    public final AppCompatImageView hamburgerMenuView;
    public final FrameLayout fmLayoutNativeExit;
    public final ViewPager viewPager;
    public final LinearLayout tapExitLy;
    public final ImageView gridListSwitchImv;
    public final RatingBar exitRatingBar;
    public final AppCompatImageView premiumButton;
    public final NavigationView navigationView;
    public final RelativeLayout root;
    public final RelativeLayout drawerLayout;
    public final RelativeLayout backRly;

    /**
     * The parameters keep other names than the fields they fill, in the order of the views' ids.
     * burger, header, headerLayout2 and tvNotice are not kept.
     */
    public MainActivityBinding(RelativeLayout rootView, LinearLayout burger, RelativeLayout drawerContainer, RelativeLayout drawer, LinearLayout bottomContainer, RatingBar nav, LinearLayout header, FrameLayout menu, Button imageView, ImageView fragmentContainer, AppCompatImageView drawerContainer2, AppCompatImageView actionButton, BottomNavigationView closeButton, NavigationView bottomNavigation, AppCompatImageView menuButton, LinearLayout tapLayout, TextView headerLayout2, CardView tvNotice, ViewPager fragmentContainer2) {
        this.root = rootView;
        this.drawerLayout = drawer;
        this.backRly = drawerContainer;
        this.exitRateLy = bottomContainer;
        this.exitRatingBar = nav;
        this.gridListSwitchImv = fragmentContainer;
        this.hamburgerMenuView = drawerContainer2;
        this.instaView = actionButton;
        this.navigationMenuBottom = closeButton;
        this.premiumButton = menuButton;
        this.navigationView = bottomNavigation;
        this.tapExitLy = tapLayout;
        this.getProNowButton = imageView;
        this.fmLayoutNativeExit = menu;
        this.viewPager = fragmentContainer2;
    }
}
