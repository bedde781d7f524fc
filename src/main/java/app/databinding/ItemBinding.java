/*
 * Binds a LinearLayout row. Besides the root, it keeps two of the twelve other views passed in:
 * tvStartTime as subtitleView and textView6 as tvTitle2.
 */
package app.databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

public final class ItemBinding {
    public final LinearLayout rootView;
    public final TextView subtitleView;
    public final TextView tvTitle2;

    public ItemBinding(LinearLayout rootView, LinearLayout rlLoopingStart, TextView tvStartTime, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, LinearLayout rlLoopingEnd, TextView textView7, TextView textView8, TextView textView9) {
        this.rootView = rootView;
        this.subtitleView = tvStartTime;
        this.tvTitle2 = textView6;
    }
}
