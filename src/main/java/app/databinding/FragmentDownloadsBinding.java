/*
 * Typed view references for the Downloads fragment. inflate turns fragment_downloads into views
 * and looks each child up by id, and the constructor stores them in final fields, so callers use
 * binding fields instead of repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.mibevel.instasaver.downloadinstagramvideo.R;

public final class FragmentDownloadsBinding {
    public final FrameLayout fmNativeDownload;
    public final LinearLayout bannerAdView;
    public final RelativeLayout adView;
    /**
     * The layout's top view, which must be a RelativeLayout for the cast in inflate to succeed.
     */
    public final RelativeLayout root;
    public final TabLayout tabs;
    public final ViewPager viewpager;

    /**
     * The root is kept as root, and the CardView cardNativeDownload is dropped. The other
     * parameters keep the names of the fields they fill.
     */
    public FragmentDownloadsBinding(RelativeLayout rootView, RelativeLayout adView, LinearLayout bannerAdView, CardView cardNativeDownload, FrameLayout fmNativeDownload, TabLayout tabs, ViewPager viewpager) {
        this.root = rootView;
        this.adView = adView;
        this.bannerAdView = bannerAdView;
        this.fmNativeDownload = fmNativeDownload;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }

    public static FragmentDownloadsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Each findViewById takes its type from the matching constructor parameter, and an id
        // absent from the layout leaves null in that field; a view of a different class than its
        // parameter makes the call throw.
        View root = inflater.inflate(R.layout.fragment_downloads, parent, attachToParent);
        return new FragmentDownloadsBinding((RelativeLayout) root, root.findViewById(R.id.adView), root.findViewById(R.id.bannerAdView),
                root.findViewById(R.id.cardNativeDownload), root.findViewById(R.id.fmNativeDownload), root.findViewById(R.id.tabs),
                root.findViewById(R.id.viewpager));
    }
}
