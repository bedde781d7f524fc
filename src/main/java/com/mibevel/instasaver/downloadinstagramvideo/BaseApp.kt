/*
 * Sets up process-wide services when the application starts: dependency injection, the saved
 * theme, the ads SDK, the remove-ads preferences, billing, a notification channel and a background
 * service. Failures in billing and in starting the service are swallowed so startup continues.
 * super.onCreate runs only after all of this.
 */
package com.mibevel.instasaver.downloadinstagramvideo

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.download.AppModule
import app.download.PrefsManager
import app.prefs.PrefsHolder
import app.subscription.BillingManager
import com.mibevel.instasaver.downloadinstagramvideo.Services.ClippingService
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level

@Keep

class BaseApp : Application() {
    lateinit var utilsSharedPreference: PrefsManager
    var isFirst: Boolean? = null

    override fun onCreate() {

        // Koin starts first so its modules are available to everything that runs after it. Its
        // INFO level would time the module loading with the old kotlin.time API that the current
        // Kotlin runtime no longer has, so only errors are logged.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@BaseApp)
            modules(AppModule.module)
        }
        val prefs = PreferenceManager.getDefaultSharedPreferences(this)
        // The default "light" covers a missing key. Any stored value other than "light" or "dark"
        // leaves the default night mode unchanged.
        when (prefs.getString("themePref", "light")!!) {
            "light" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            "dark" -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        }
        // The listener ignores the initialization status, so nothing here waits for the ads SDK to
        // finish.
        MobileAds.initialize(this, InitListener)
        // Must be assigned before anything reads PrefsHolder.sharedPreferences, such as the
        // adsRemoved check in DownloadsFragment.
        PrefsHolder.sharedPreferences = getSharedPreferences("removeAdsPrefs", Context.MODE_PRIVATE)
        try {
            BillingManager.instance.initialize(this)
        } catch (e: Exception) {
        }
        // Notification channels exist only from API 26. Creating a channel with an id that already
        // exists does not create a duplicate, so running this on every launch is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_HIGH
            // Notifications must be posted with this same id to appear in this channel.
            val channelId=  "Notification Channel"
            val channel =
                NotificationChannel(channelId, name, importance)
            channel.description = description
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        }

        // Starting a service while the app is not in the foreground can throw on newer Android
        // versions. The catch keeps that from stopping application startup.
        val serviceIntent = Intent(this, ClippingService::class.java)
        try {
            startService(serviceIntent)
        } catch (ignored: Exception) {
        }
        utilsSharedPreference = PrefsManager(this)
        // Reads "isFirst" with false as the default when the key is absent.
        isFirst = utilsSharedPreference.getBoolean("isFirst", false)



        super.onCreate()
    }

    private object InitListener : OnInitializationCompleteListener {
        override fun onInitializationComplete(initializationStatus: InitializationStatus) {

        }
    }


}
