/*
 * Typed references to the recently visited block's views, looked up once from its root. Slots are
 * numbered 1 to 8, and the image, name and item with the same number belong to one slot, so slot 3
 * is recentImage3, recentName3 and recentItem3. HomeFragment builds this from the view with id
 * mostVisitedLay.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mibevel.instasaver.downloadinstagramvideo.R;

/**
 * The home tab's recently visited accounts: two rows of four, each slot an image, a name and a
 * click target.
 */
public final class IncludedLayoutBinding {
    /**
     * The root passed in; it must be a FrameLayout or the cast in the constructor throws.
     */
    public final FrameLayout recentlyVisitedLayoutRoot;
    public final LinearLayout oneTwoFourLayoutRoot, fiveToEightRootLayout;
    public final ImageView recentImage1, recentImage2, recentImage3, recentImage4, recentImage5, recentImage6, recentImage7, recentImage8;
    public final TextView recentName1, recentName2, recentName3, recentName4, recentName5, recentName6, recentName7, recentName8;
    /**
     * The slots' click targets, typed as plain View, so any view class in the layout fits.
     */
    public final View recentItem1, recentItem2, recentItem3, recentItem4, recentItem5, recentItem6, recentItem7, recentItem8;

    /**
     * Every lookup searches root and the views under it, so a slot id placed elsewhere leaves that
     * field null.
     */
    public IncludedLayoutBinding(View root) {
        recentlyVisitedLayoutRoot = (FrameLayout) root;
        oneTwoFourLayoutRoot = root.findViewById(R.id.oneTwoFourLayoutRoot);
        fiveToEightRootLayout = root.findViewById(R.id.fiveToEightRootLayout);
        recentImage1 = root.findViewById(R.id.recentImage1);
        recentImage2 = root.findViewById(R.id.recentImage2);
        recentImage3 = root.findViewById(R.id.recentImage3);
        recentImage4 = root.findViewById(R.id.recentImage4);
        recentImage5 = root.findViewById(R.id.recentImage5);
        recentImage6 = root.findViewById(R.id.recentImage6);
        recentImage7 = root.findViewById(R.id.recentImage7);
        recentImage8 = root.findViewById(R.id.recentImage8);
        recentName1 = root.findViewById(R.id.recentName1);
        recentName2 = root.findViewById(R.id.recentName2);
        recentName3 = root.findViewById(R.id.recentName3);
        recentName4 = root.findViewById(R.id.recentName4);
        recentName5 = root.findViewById(R.id.recentName5);
        recentName6 = root.findViewById(R.id.recentName6);
        recentName7 = root.findViewById(R.id.recentName7);
        recentName8 = root.findViewById(R.id.recentName8);
        recentItem1 = root.findViewById(R.id.recentItem1);
        recentItem2 = root.findViewById(R.id.recentItem2);
        recentItem3 = root.findViewById(R.id.recentItem3);
        recentItem4 = root.findViewById(R.id.recentItem4);
        recentItem5 = root.findViewById(R.id.recentItem5);
        recentItem6 = root.findViewById(R.id.recentItem6);
        recentItem7 = root.findViewById(R.id.recentItem7);
        recentItem8 = root.findViewById(R.id.recentItem8);
    }
}
