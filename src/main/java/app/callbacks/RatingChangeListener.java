/*
 * Handles a rating bar on MainActivity: the truncated star count is stored in the shared
 * ratingState, 1 to 4 stars send a feedback email and 5 stars open the store page; both paths
 * persist exitRate as true and hide backRly and exitRateLy.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import app.download.PrefsManager;
import kotlin.jvm.internal.Ref;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final MainActivity activity;
    public final Ref.IntRef ratingState;

    public RatingChangeListener(MainActivity activity, Ref.IntRef ratingState) {
        this.activity = activity;
        this.ratingState = ratingState;
    }

    @Override
    public final void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // The cast truncates, so 4.5 counts as 4 and 0.5 as 0; 0 stars changes nothing but is
        // still stored in ratingState.element.
        int stars = (int) rating;
        ratingState.element = stars;
        // Example: 3.7 becomes 3, passes none of these tests and takes the else branch below; 5.0
        // passes all four and reaches the inner check.
        if (stars != 1 && stars != 2 && stars != 3 && stars != 4) {
            if (stars == 5) {
                // Without an app for market: URIs, startActivity throws ActivityNotFoundException
                // and the flag and layouts below stay unchanged.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())));
                PrefsManager preferences = activity.utilsSharedPreference;
                preferences.putBoolean("exitRate", true);
                RelativeLayout backRly = activity.getBinding().backRly;
                backRly.setVisibility(View.GONE);
                LinearLayout exitRateLy = activity.getBinding().exitRateLy;
                exitRateLy.setVisibility(View.GONE);
            }
        } else {
            activity.sendFeedbackEmail();
            RelativeLayout backRly = activity.getBinding().backRly;
            backRly.setVisibility(View.GONE);
            PrefsManager preferences = activity.utilsSharedPreference;
            preferences.putBoolean("exitRate", true);
            LinearLayout exitRateLy = activity.getBinding().exitRateLy;
            exitRateLy.setVisibility(View.GONE);
        }
    }
}
