/*
 * Success handler for a Firebase Remote Config task, bound to the SplashActivity that holds the
 * config instance. It parses the ad_config string as JSON, copies the splash_inter entry's
 * priority and show values onto the activity and logs them. When the network is up and the stored
 * adsRemoved flag is not set, it then asks the activity to show its splash interstitial. Bad or
 * incomplete JSON is logged and ends the handler before the ad step.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.util.Log;

import app.download.PostActions;
import app.prefs.PrefsHolder;
import app.util.LogMessageBuilder;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteConfigListener<TResult> implements OnSuccessListener {
    public RemoteConfigListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    public final SplashActivity activity;

    @Override
    public void onSuccess(Object result) {
        try {
            FirebaseRemoteConfig remoteConfig = activity.mFirebaseRemoteConfig;
            // mFirebaseRemoteConfig must be set on the activity before the task completes; this
            // check throws a NullPointerException, which the JSONException handler does not catch.
            Intrinsics.checkNotNull(remoteConfig);
            String adConfig = remoteConfig.getString("ad_config");
            Intrinsics.checkNotNullExpressionValue(adConfig, "mFirebaseRemoteConfig!!.getString(\"ad_config\")");
            // Expects a shape such as {"splash_inter":{"priority":"x","show":true}}; a missing key
            // or wrong type throws JSONException and skips everything below.
            JSONObject splashInter = new JSONObject(adConfig).getJSONObject("splash_inter");
            activity.splashInterAdPriority = splashInter.getString("priority");
            activity.isSplashInterShow = splashInter.getBoolean("show");
            Log.d(activity.TAG, "adConfig: " + adConfig);
            Log.d(activity.TAG, "splashInter: " + splashInter);
            Log.d(activity.TAG, "splashInterAdPriority: " + activity.splashInterAdPriority);
            Log.d(activity.TAG, "isSplashInterShow: " + activity.isSplashInterShow);
            if (PostActions.isNetworkAvailable(activity)) {
                boolean z;
                try {
                    SharedPreferences sharedPreferences = PrefsHolder.sharedPreferences;
                    // An unset sharedPreferences throws, and the catch treats that or any read
                    // error as ads not removed, so the interstitial is still requested.
                    if (sharedPreferences != null) {
                        z = sharedPreferences.getBoolean("adsRemoved", false);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                        throw null;
                    }
                } catch (Exception unused) {
                    z = false;
                }
                if (!z) {
                    SplashActivity.showSplashInterstitial(activity);
                }
            }
        } catch (JSONException e) {
            Log.d(activity.TAG, LogMessageBuilder.create("JSONException: ").append(e.getMessage()).toString());
        }
    }
}
