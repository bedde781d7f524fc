/*
 * Binds a header ConstraintLayout and keeps three of the seven views it is given: the root as
 * rootView, tvLimit as titleView, and textView3 as subtitleView.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class HeaderBinding {
    public final ConstraintLayout rootView;
    public final TextView subtitleView;
    public final TextView titleView;

    public HeaderBinding(ConstraintLayout rootView, TextView tvLimit, TextView textView, Guideline guideline, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = rootView;
        this.titleView = tvLimit;
        this.subtitleView = textView3;
    }
}
