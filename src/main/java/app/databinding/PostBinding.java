/*
 * Typed references to the post viewer's views, taken straight from an activity's content view
 * rather than from an inflated layout.
 */
package app.databinding;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.mibevel.instasaver.downloadinstagramvideo.R;

/**
 * The post viewer: the pager, its "n/total" counter, the banner slot and the action buttons.
 */
public final class PostBinding {
    public final ViewPager2 viewPager;
    public final TextView counterTv;
    public final LinearLayout bannerAdView;
    public final View btnTags, btnOpenInsta, btnCaption, btnRepost, btnShare, btnDelete;

    /**
     * Activity.findViewById searches the content view, so this must be built after setContentView;
     * before that every field is null.
     */
    public PostBinding(Activity activity) {
        viewPager = activity.findViewById(R.id.viewPager);
        counterTv = activity.findViewById(R.id.counterTv);
        bannerAdView = activity.findViewById(R.id.bannerAdView);
        btnTags = activity.findViewById(R.id.btnTags);
        btnOpenInsta = activity.findViewById(R.id.btnOpenInsta);
        btnCaption = activity.findViewById(R.id.btnCaption);
        btnRepost = activity.findViewById(R.id.btnRepost);
        btnShare = activity.findViewById(R.id.btnShare);
        btnDelete = activity.findViewById(R.id.btnDelete);
    }
}
