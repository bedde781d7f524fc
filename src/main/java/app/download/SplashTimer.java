/*
 * Drives the splash screen's countdown. Each tick records the remaining time on the shared
 * TimerBase. If an interstitial is available from either ad source, the tick shows it and cancels
 * the countdown. When the timer finishes, control passes to SplashActivity.finishSplash. The base
 * must be a SplashActivity.SplashCountdown, because both callbacks cast it without checking.
 */
package app.download;

import android.os.CountDownTimer;

import app.adhelper.AdHelper;
import app.ads.AdsManager;
import app.callbacks.NoOpUnit;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;

public final class SplashTimer extends CountDownTimer {
    public final TimerBase base;

    /**
     * @param base              the countdown that receives the remaining time
     * @param millisInFuture    time to count down
     * @param countDownInterval the tick interval
     */
    public SplashTimer(TimerBase base, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.base = base;
    }

    @Override
    public void onFinish() {
        SplashActivity.finishSplash(((SplashActivity.SplashCountdown) base).activity);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Stored first, so the base holds the latest remaining time until a cancel below resets
        // it.
        this.base.millisUntilFinished = millisUntilFinished;
        final SplashActivity.SplashCountdown cd = (SplashActivity.SplashCountdown) base;
        String readyPlacement = AdsManager.readyPlacement;
        // Both ad sources are checked on every tick. If both are present, both show calls run on
        // the same tick.
        if (readyPlacement != null) {
            AdsManager.showInterstitial(cd.activity, readyPlacement);
            //stop the countdown while the ad is shown
            TimerBase countdownTimer = cd.activity.countdownTimer;
            // cancelTimer also resets millisUntilFinished to 0, overwriting the value stored
            // above.
            if (countdownTimer != null) {
                countdownTimer.cancelTimer();
            }
        }
        SplashActivity activity = cd.activity;
        if (activity.interstitialAd != null) {
            TimerBase countdownTimer = activity.countdownTimer;
            if (countdownTimer != null) {
                countdownTimer.cancelTimer();
            }
            SplashActivity splashActivity = cd.activity;
            // NoOpUnit is passed as the trailing callback argument, so this code takes no further
            // action after the ad call.
            AdHelper.showInterstitial(splashActivity, splashActivity.interstitialAd, NoOpUnit.INSTANCE);
        }
    }
}
