/*
 * Fallback run when a splash interstitial fails to load, keyed by the AdNetwork that failed. A
 * retry goes through AdHelper.loadInterstitial with SplashAdLoadedCallback and
 * ClearSplashAdCallback, both built on the same SplashActivity, and the function returns Unit in
 * every case.
 */
package app.callbacks;

import android.util.Log;

import app.adhelper.AdHelper;
import app.ads.AdNetwork;
import app.ads.AdPlacement;
import app.util.LogMessageBuilder;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashAdFailureAction extends Lambda<Unit> implements Function0<Unit> {
    public final SplashActivity activity;
    public final AdNetwork network;

    @Override
    public Unit invoke() {
        AdNetwork adNetwork = this.network;
        // Only UNITY_ADMOB leads to another load with SPLASH_INTER_AM; a null network does nothing.
        if (adNetwork == AdNetwork.UNITY_ADMOB) {
            // Example: network UNITY_ADMOB logs failed: failed: UNITY_ADMOB before the new load
            // starts.
            Log.d(this.activity.TAG, LogMessageBuilder.create("failed: failed: ").append(this.network).toString());
            SplashActivity splashActivity = this.activity;
            Objects.requireNonNull(splashActivity);
            AdHelper.loadInterstitial(splashActivity, AdPlacement.SPLASH_INTER_AM, new SplashAdLoadedCallback(splashActivity), new ClearSplashAdCallback(splashActivity));
        }
        return Unit.INSTANCE;
    }

    public SplashAdFailureAction(SplashActivity splashActivity, AdNetwork adNetwork) {
        // Arity 0 matches Function0.
        super(0);
        this.activity = splashActivity;
        this.network = adNetwork;
    }
}
