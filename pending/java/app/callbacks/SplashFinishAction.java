package app.callbacks;

import android.util.Log;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;

public final class SplashFinishAction extends w.p.c.i implements w.p.b.a<w.k> {
    public final SplashActivity activity;

    @Override
    public Object a() {
        Log.d("initializeInterstitial", "on finish called");
        SplashActivity splashActivity = this.activity;
        // Opens the main activity only while no ad is showing; otherwise the call does nothing
        // beyond the log line.
        if (!splashActivity.isAdShowing) {
            SplashActivity.openMainActivity(splashActivity);
        }
        return w.k.a;
    }

    public SplashFinishAction(SplashActivity splashActivity) {
        super(0);
        this.activity = splashActivity;
    }
}
