/*
 * Keeps five views of a progress layout under names that differ from the constructor arguments.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ProgressBinding {
    public final ImageView imageView;
    public final ConstraintLayout messageView;
    public final ConstraintLayout progressView;
    public final ProgressBar progressBar;
    public final TextView title;

    /**
     * Mapping: messageView holds the root ConstraintLayout, imageView holds ivProgress,
     * progressView holds tvSuccess, progressBar holds the ProgressBar passed as imageView, and
     * title holds textView.
     */
    public ProgressBinding(ConstraintLayout rootView, ImageView ivProgress, ImageView progressView, TextView messageView, ConstraintLayout tvSuccess, LinearLayout progressBar, ProgressBar imageView, TextView textView, TextView titleView) {
        this.messageView = rootView;
        this.imageView = ivProgress;
        this.progressView = tvSuccess;
        this.progressBar = imageView;
        this.title = textView;
    }
}
