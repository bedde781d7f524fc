/*
 * Finish callback for SplashActivity: it logs the call and opens the main screen only when the
 * activity's isAdShowing flag is false; while an ad is showing it does nothing further.
 */
package app.callbacks;

import android.util.Log;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashFinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;

    @Override
    public Unit invoke() {
        Log.d("initializeInterstitial", "on finish called");
        SplashActivity splashActivity = this.activity;
        if (!splashActivity.isAdShowing) {
            SplashActivity.openMainActivity(splashActivity);
        }
        return Unit.INSTANCE;
    }

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
