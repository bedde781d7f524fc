/*
 * Dismiss handler for the splash interstitial: when the ad closes, the splash screen moves on. It
 * holds no activity of its own and reaches it through owner.activity.
 */
package app.callbacks;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Passed as the first callback to AdHelper.setAdCallbacks; moves the splash screen on through
 * SplashActivity.navigateNext.
 */
public final class SplashAdDismissedCallback extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The load callback that created this; its activity field is the splash screen to move on
     * from.
     */
    public final SplashAdLoadedCallback owner;

    public SplashAdDismissedCallback(SplashAdLoadedCallback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        SplashActivity.navigateNext(owner.activity);
        return Unit.INSTANCE;
    }
}
