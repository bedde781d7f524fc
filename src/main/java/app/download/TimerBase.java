/*
 * Shared state for a cancellable countdown: the tick interval, the remaining milliseconds and the
 * CountDownTimer running it. That timer is assigned by callers or subclasses.
 */
package app.download;

import android.os.CountDownTimer;

public abstract class TimerBase {
    public final long countDownInterval;

    public CountDownTimer timer;


    public long millisUntilFinished;

    public boolean running;

    /**
     * @param millisInFuture    initial remaining time in milliseconds
     * @param countDownInterval tick interval in milliseconds
     */
    public TimerBase(long millisInFuture, long countDownInterval) {
        this.millisUntilFinished = millisInFuture;
        this.countDownInterval = countDownInterval;
        // running starts true, and cancelTimer does not clear it.
        running = true;
    }

    /**
     * Also works before any timer is assigned; either way the remaining time becomes 0.
     */
    public final void cancelTimer() {
        CountDownTimer timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
        millisUntilFinished = 0;
    }
}
