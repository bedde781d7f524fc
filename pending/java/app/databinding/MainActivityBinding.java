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
    public final Button actionButton;
    public final LinearLayout bottomContainer;
    public final BottomNavigationView bottomNavigation;
    public final AppCompatImageView closeButton2;
    public final AppCompatImageView drawerContainer;
    public final FrameLayout fragmentContainer;
    public final ViewPager fragmentContainer2;
    public final LinearLayout headerLayout;
    public final ImageView headlineView;
    public final RatingBar imageView;
    public final AppCompatImageView menuButton;
    public final NavigationView navigationView;
    public final RelativeLayout rootView;
    public final RelativeLayout rootView2;
    public final RelativeLayout titleView;

    /**
     * Names cross between parameters and fields. rootView2 is drawer and titleView is
     * drawerContainer. burger, header, headerLayout2 and tvNotice are not kept.
     */
    public MainActivityBinding(RelativeLayout rootView, LinearLayout burger, RelativeLayout drawerContainer, RelativeLayout drawer, LinearLayout bottomContainer, RatingBar nav, LinearLayout header, FrameLayout menu, Button imageView, ImageView fragmentContainer, AppCompatImageView drawerContainer2, AppCompatImageView actionButton, BottomNavigationView closeButton, NavigationView bottomNavigation, AppCompatImageView menuButton, LinearLayout tapLayout, TextView headerLayout2, CardView tvNotice, ViewPager fragmentContainer2) {
        this.rootView = rootView;
        this.rootView2 = drawer;
        this.titleView = drawerContainer;
        this.bottomContainer = bottomContainer;
        // imageView is the RatingBar nav, and headlineView is the ImageView passed as
        // fragmentContainer.
        this.imageView = nav;
        this.headlineView = fragmentContainer;
        this.drawerContainer = drawerContainer2;
        this.closeButton2 = actionButton;
        // bottomNavigation comes from closeButton, and navigationView from the bottomNavigation
        // parameter.
        this.bottomNavigation = closeButton;
        this.menuButton = menuButton;
        this.navigationView = bottomNavigation;
        this.headerLayout = tapLayout;
        // actionButton is the Button passed as imageView, and fragmentContainer is the FrameLayout
        // menu.
        this.actionButton = imageView;
        this.fragmentContainer = menu;
        this.fragmentContainer2 = fragmentContainer2;
    }
}
