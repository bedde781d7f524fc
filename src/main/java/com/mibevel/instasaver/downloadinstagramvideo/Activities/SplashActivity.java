/*
 * Two tracks start in onCreate: the remote-config fetch, whose RemoteConfigListener receives this
 * activity, and a 4-second SplashCountdown that SplashTimer ticks every 500 ms. The static helpers
 * are the steps the callbacks call. finishSplash runs when the countdown ends, navigateNext runs
 * after an ad closes, and showSplashInterstitial loads an ad from the network named in
 * splashInterAdPriority, gated by isSplashInterShow. openMainActivity starts MainActivity and
 * finishes the splash, so back does not return to it.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.unity3d.ads.UnityAds;

import app.adhelper.AdHelper;
import app.ads.AdNetwork;
import app.ads.AdPlacement;
import app.ads.AdsManager;
import app.callbacks.ClearSplashAdCallback;
import app.callbacks.IgnoreFailureListener;
import app.callbacks.RemoteConfigListener;
import app.callbacks.SplashAdFailureAction;
import app.callbacks.SplashAdLoadedCallback;
import app.callbacks.SplashFinishAction;
import app.download.PostActions;
import app.download.SplashTimer;
import app.download.TimerBase;

/**
 * The launcher: fetches the remote config, shows the splash interstitial when the config asks for
 * one, counts down and then opens MainActivity.
 */
public final class SplashActivity extends AppCompatActivity {
    public final String TAG = "SplashActivity";
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public InterstitialAd interstitialAd;
    /**
     * navigateNext clears this when the ad closes.
     */
    public boolean isAdShowing;
    /**
     * Read with isSplashInterShow by showSplashInterstitial; when that flag is false, this
     * priority is never parsed.
     */
    public String splashInterAdPriority;
    public boolean isSplashInterShow;
    /**
     * Kept so the countdown can still be reached after onCreate.
     */
    public TimerBase countdownTimer;

    /**
     * The splash countdown; SplashTimer drives it and reports to its activity.
     */
    public static final class SplashCountdown extends TimerBase {
        public final SplashActivity activity;

        public SplashCountdown(SplashActivity activity, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Fetched values are reused for up to 3600 seconds before another fetch goes to the
        // network.
        mFirebaseRemoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600).build());
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.firebas_config);
        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnSuccessListener(this, new RemoteConfigListener<>(this))
                .addOnFailureListener(this, IgnoreFailureListener.INSTANCE);
        // 4000 ms in total with a tick every 500 ms gives eight ticks before the end.
        SplashCountdown countdown = new SplashCountdown(this, 4000, 500);
        countdownTimer = countdown;
        // SplashTimer is built from the countdown's own millisUntilFinished and countDownInterval,
        // and the timer that has been started is stored back in countdown.timer.
        countdown.timer = new SplashTimer(countdown, countdown.millisUntilFinished, countdown.countDownInterval).start();
    }

    public static void openMainActivity(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish removes the splash from the back stack.
        activity.finish();
    }

    /**
     * After the splash ad is dismissed.
     */
    public static void navigateNext(SplashActivity activity) {
        activity.isAdShowing = false;
        openMainActivity(activity);
    }

    /**
     * When the countdown ends.
     */
    public static void finishSplash(SplashActivity activity) {
        // showSplashInterstitial passes the same SplashFinishAction to the Unity ad listener, so
        // an ended countdown and that callback run the same step.
        new SplashFinishAction(activity).invoke();
    }

    /**
     * Loads the splash interstitial from the network the config names: Unity ones are shown by
     * SplashTimer once ready, an AdMob one once loaded.
     */
    public static void showSplashInterstitial(SplashActivity activity) {
        // Returns without loading anything when the config did not turn on the splash ad.
        if (!activity.isSplashInterShow) {
            return;
        }
        AdNetwork network = PostActions.parseAdNetwork(activity.splashInterAdPriority);
        if (network == AdNetwork.UNITY || network == AdNetwork.UNITY_ADMOB) {
            // SplashAdFailureAction also receives the network, so it knows which of the two Unity
            // variants was chosen.
            AdsManager.setAdListener(new SplashFinishAction(activity), new SplashAdFailureAction(activity, network));
            UnityAds.initialize(activity, "YOUR_UNITY_GAME_ID", false, null);
        } else {
            // Every other network loads the AdMob SPLASH_INTER_AM placement, with load and clear
            // callbacks bound to this activity.
            AdHelper.loadInterstitial(activity, AdPlacement.SPLASH_INTER_AM, new SplashAdLoadedCallback(activity), new ClearSplashAdCallback(activity));
        }
    }
}
