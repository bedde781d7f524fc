/*
 * Loads one JSON object from Firebase Remote Config under the key insta_story_config and answers
 * ad display flags, priorities and counters from it through callbacks. Call init first, then
 * activateIt, which fetches and parses once and caches the result; later activateIt calls reuse
 * that cache until release clears it. Every public getter hands its key to a typed helper, which
 * reads the cached JSON. The helper falls back to false, 2 or "am" when the value is missing or
 * unreadable, or when preferences record removed ads or a purchase. Getters call their callback at
 * once, on the caller's thread; only the first activateIt waits for the network.
 */
package com.mibevel.instasaver.downloadinstagramvideo

import android.app.Activity
import androidx.annotation.Keep
import app.prefs.PrefsHolder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.json.JSONObject

@Keep
object RemoteConfigEngine {

    /**
     * Set only by init. activateIt dereferences it with !!, so calling activateIt before init
     * throws inside its try, and the callback then receives null.
     */
    private var remoteConfig: FirebaseRemoteConfig? = null
    /**
     * Cache of the parsed config. Null means it is not loaded yet or parsing failed, so the next
     * activateIt fetches again.
     */
    private var storyConfigJson: JSONObject? = null

    /**
     * After this call every getter returns its fallback until activateIt succeeds again.
     */
    fun release() {
        storyConfigJson = null
        remoteConfig = null
    }

    /**
     * minimumFetchInterval is in seconds and defaults to one hour. The Tasks returned by both
     * async setters are not awaited, and failures are only logged.
     */
    fun init(minimumFetchInterval: Long = 3600, defaultsResId: Int) {
        try {
            remoteConfig = FirebaseRemoteConfig.getInstance()

            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(minimumFetchInterval)
                .build()

            remoteConfig?.setConfigSettingsAsync(configSettings)

            remoteConfig?.setDefaultsAsync(defaultsResId)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun activateIt(
        activity: Activity,
        callback: (jSON: JSONObject?) -> Unit
    ) {
        try {
            if (storyConfigJson == null) {
                // Binding the listener to the activity ties it to that activity's lifecycle. The
                // listener does not check whether the fetch succeeded, so after a failed fetch it
                // parses whatever value is currently active.
                remoteConfig!!.fetchAndActivate().addOnCompleteListener(activity) {
                    // The callback runs once, with null when the config can't be read.
                    storyConfigJson = try {
                        // Text that is not valid JSON makes the constructor throw; the catch below
                        // turns that into a null cache.
                        JSONObject(remoteConfig!!.getValue("insta_story_config").asString())
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                    callback.invoke(storyConfigJson)
                }
            } else {
                // The cached path calls back synchronously, before activateIt returns.
                callback.invoke(storyConfigJson)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Also reached when remoteConfig is still null because init was not called.
            callback.invoke(null)
        }
    }

    fun isSplashNativeOnline(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "is_splash_native_show",
            callback
        )
    }

    fun is_mainscreen_inter_show(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "is_mainscreen_inter_show",
            callback
        )
    }

    fun Is_inter_tab_switching_show(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "Is_inter_tab_switching_show",
            callback
        )
    }

    fun Is_exitdialog_native_show(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "Is_exitdialog_native_show",
            callback
        )
    }

    fun is_mainscreen_recentfilebackpress_inter_show(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "is_mainscreen_recentfilebackpress_inter_show",
            callback
        )
    }

    /**
     * Integer getters pass 2 on any failure. For example, with cached JSON
     * {"is_splash_inter_priority":1} the callback gets 1, and without that key it gets 2.
     */
    fun isSplashinterPriority(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "is_splash_inter_priority",
            callback
        )
    }

    fun isSplashNativePriority(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "splash_native_priority",
            callback
        )
    }

    fun is_mainscreen_recentfilebackpress_inter_priority(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "is_mainscreen_recentfilebackpress_inter_priority",
            callback
        )
    }

    fun Show_inter_recentfile_atcounter(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "Show_inter_recentfile_atcounter",
            callback
        )
    }

    fun Show_inter_paste_url_atcounter(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "Show_inter_paste_url_atcounter",
            callback
        )
    }

    fun Is_inter_tab_switching_priority(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "Is_inter_tab_switching_priority",
            callback
        )
    }

    fun Is_inter_tab_time_delay(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "Is_inter_tab_time_delay",
            callback
        )
    }

    fun is_downloadlist_native_show(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "is_downloadlist_native_show",
            callback
        )
    }

    fun is_downloadlist_native_Priority(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "is_downloadlist_native_priority",
            callback
        )
    }

    fun isSplashInterstitialOnline(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "is_splash_inter_show",
            callback
        )
    }

    fun isMainScreenUrlPastedShow(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "is_mainscreen_URL_pasted_show",
            callback
        )
    }

    fun isMainScreenNativeShow(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "is_mainscreen_native_show",
            callback
        )
    }

    fun isMainScreenNativePriority(callback: (Int) -> Unit) {
        fetchIntFromLoadedJSON(
            "is_mainscreen_native_priority",
            callback
        )
    }

    //all fb priority
    fun inter_fb_priority_downloadlist(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "inter_fb_priority_downloadlist",
            callback
        )
    }

    fun Is_fb_priority_recentfile_backpress(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "Is_fb_priority_recentfile_backpress",
            callback
        )
    }

    fun inter_fb_priority_URL_pasted_show(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "inter_fb_priority_URL_pasted_show",
            callback
        )
    }

    fun native_fb_priority_mainscreen(callback: (Boolean) -> Unit) {
        fetchFromLoadedJSON(
            "native_fb_priority_mainscreen",
            callback
        )
    }

    /**
     * Behaves exactly like the getters that use fetchFromLoadedJSON, since both helpers delegate
     * to getJsonValBoolean with the same false fallback.
     */
    fun Splash_Native_Show(callback: (Boolean) -> Unit) {
        fetchBooleanFromLoadedJSON(
            "Splash_Native_Show",
            callback
        )
    }

    /**
     * The only string-valued setting; its fallback is "am".
     */
    fun Splash_Native_Priority(callback: (String) -> Unit) {
        fetchStringFromLoadedJSON(
            "Splash_Native_Priority",
            callback
        )
    }

    //all initial method fetching
    private fun fetchFromLoadedJSON(key: String, callback: (Boolean) -> Unit) {
        try {
            // getJsonValBoolean already catches its own errors, so this catch mostly covers
            // exceptions thrown by the callback itself.
            callback.invoke(getJsonValBoolean(key))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false)
        }
    }

    private fun fetchIntFromLoadedJSON(key: String, callback: (Int) -> Unit) {
        try {
            callback.invoke(getJsonValInt(key))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(2)
        }
    }

    private fun fetchStringFromLoadedJSON(key: String, callback: (String) -> Unit) {
        try {
            callback.invoke(getJsonValString(key))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke("am")
        }
    }

    private fun fetchBooleanFromLoadedJSON(key: String, callback: (Boolean) -> Unit) {
        try {
            callback.invoke(getJsonValBoolean(key))
        } catch (e: Exception) {
            e.printStackTrace()
            callback.invoke(false)
        }
    }

    // When ads are removed or purchased, the default value is returned instead of the config value
    private fun getJsonValInt(key: String): Int {
        // Both preference checks must be false before the cached JSON is read at all.
        return if (!isAdsRemoved() && !isPurchased()) {
            try {
                // getInt accepts a number or a numeric string, so "3" yields 3. A null cache, a
                // missing key or text that is not a number all end in the catch and give 2.
                storyConfigJson!!.getInt(key)
            } catch (e: Exception) {
                e.printStackTrace()
                2
            }
        } else {
            // The exception is created only to log a stack trace; it is never thrown.
            Exception("Ads Disabled").printStackTrace()
            2
        }
    }

    private fun getJsonValString(key: String): String {
        return if (!isAdsRemoved() && !isPurchased()) {
            try {
                // getString converts a non-string value to its text, so 5 becomes "5". A missing
                // key or a null cache gives "am".
                storyConfigJson!!.getString(key)
            } catch (e: Exception) {
                e.printStackTrace()
                "am"
            }
        } else {
            Exception("Ads Disabled").printStackTrace()
            "am"
        }
    }

    private fun getJsonValBoolean(key: String): Boolean {
        return if (!isAdsRemoved() && !isPurchased()) {
            try {
                // getBoolean accepts true or false, or the strings "true" and "false" in any case.
                // Anything else gives false.
                storyConfigJson!!.getBoolean(key)
            } catch (e: Exception) {
                e.printStackTrace()
                false
            }
        } else {
            Exception("Ads Disabled").printStackTrace()
            false
        }
    }

    private fun isAdsRemoved() = try {
        // Any failure, including a stored value that is not a Boolean, counts as ads not removed,
        // so config values stay in effect.
        PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
    } catch (ex: Exception) {
        false
    }
    
    private fun isPurchased() = try {
        // Same rule as isAdsRemoved, except that the failure is also logged.
        PrefsHolder.sharedPreferences.getBoolean("purchase", false)
    }
    catch (ex: Exception) {
        ex.printStackTrace()
        false
    }
}
