/*
 * On versions before Android 11, watches the system clipboard for changes and passes each newly
 * copied text to ClipboardLinkJob in a background coroutine. When the clip changes, the listener
 * first asks Repository for the app settings, and ClipboardReadTask reads the clipboard only when
 * those settings arrive. onStartCommand loads the two notification strings that showNotification
 * later reads, so a start command must come before any notification. onDestroy cancels both scopes
 * and unregisters the listener.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Services

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Binder
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import app.clipboard.link.ClipboardLinkJob
import com.mibevel.instasaver.downloadinstagramvideo.FolderPathSettings
import app.download.Repository
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

class ClippingService : Service() {

    /**
     * Background scope where ClipboardLinkJob runs; it is cancelled in onDestroy, which also
     * cancels any jobs still running in it.
     */
    lateinit var defaultScope: CoroutineScope
    /**
     * Created in onCreate and cancelled in onDestroy alongside defaultScope.
     */
    lateinit var mainScope: CoroutineScope
    val binder: IBinder = LocalBinder()

    //clipboardManager
    var clipboardManager: ClipboardManager? = null

    lateinit var clipboardListener: ClipboardListener

    /**
     * Both strings are set in onStartCommand; showNotification throws
     * UninitializedPropertyAccessException if it runs before any start command.
     */
    lateinit var instaLinkCopied: String
    lateinit var tapToDownload: String
    /**
     * Stays null when the drawable is not a BitmapDrawable, because the failed cast is caught; the
     * notification is then built without a large icon.
     */
    var largeIcon: Bitmap? = null

    companion object {
        /**
         * Passed as the PendingIntent flags, meaning no extra flags are set.
         */
        const val FLAGS_NONE = 0
    }


    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate() {

        //this service is no more required on android 11, no matter what
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Returning here leaves the scopes and listener uninitialized, which is why onDestroy
            // wraps its cleanup in a try.
            stopSelf()
            return
        }

        defaultScope = CoroutineScope(Dispatchers.Default)
        mainScope = MainScope()

        //this condition is to prevent the case when a user starts the service twice. To make sure there are
        //never two clipboadManagers going at the same time
        try {
            if (clipboardManager == null) {
                clipboardListener = ClipboardListener()
                clipboardManager =
                    this.getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                clipboardManager!!.addPrimaryClipChangedListener(clipboardListener)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // On failure the manager is set back to null, so later clip callbacks skip the
            // clipboard read.
            clipboardManager = null
        }

        super.onCreate()
        try {
            largeIcon =
                (getDrawable(R.drawable.aaa_icon) as BitmapDrawable).bitmap
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        // The scopes may be uninitialized here when onCreate returned early; the empty catch
        // absorbs that access error. The listener added in onCreate is removed with them.
        try {
            defaultScope.cancel()
            mainScope.cancel()
            clipboardManager?.removePrimaryClipChangedListener(clipboardListener)
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Reloaded on every start command, so the notification text follows the current locale
            // resources.
            instaLinkCopied = this.getString(R.string.instaLinkCopied)
            tapToDownload = this.getString(R.string.instaLinkDownload)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // START_STICKY asks the system to recreate the service after it is killed, so clipboard
        // watching resumes without the app starting it again.
        return START_STICKY
    }

    override fun onTaskRemoved(rootIntent: Intent) {
        super.onTaskRemoved(rootIntent)
    }

    override fun onBind(intent: Intent?): IBinder {
        // LocalBinder declares no members, so a bound client gets no handle to this service
        // through it.
        return binder
    }

    inner class ClipboardListener : ClipboardManager.OnPrimaryClipChangedListener {
        @JvmField
        val service: ClippingService = this@ClippingService

        @SuppressLint("LogNotTimber")
        override fun onPrimaryClipChanged() {

            // The clipboard is not read here; ClipboardReadTask reads it only after the settings
            // have been delivered to it.
            Repository.INSTANCE.getAppSettings(ClipboardReadTask(this))
        }

        /**
         * Runs when the settings are read: takes the copied text and hands it to ClipboardLinkJob.
         */
        inner class ClipboardReadTask(@JvmField val owner: ClipboardListener) : (FolderPathSettings) -> Unit {
            override fun invoke(settings: FolderPathSettings) {
                try {

                    var item: ClipData.Item? = null
                    var clip: ClipData? = null
                    if (clipboardManager != null) {
                        clip = clipboardManager!!.getPrimaryClip()


                        // Only the first item of a clip is used; any further items are ignored.
                        item = clip?.getItemAt(0)
                    }
                    if (clipboardManager != null && clip != null && item != null) {
                        // coerceToText also turns URI or intent items into text, so non-text clips
                        // still produce a string.
                        val text = item.coerceToText(this@ClippingService).toString()
                        // Exceptions from reading or launching are swallowed by the surrounding
                        // catch, so a bad clip never crashes the service.
                        @Suppress("UNCHECKED_CAST")
                        defaultScope.launch(block = ClipboardLinkJob(this, text, null) as suspend CoroutineScope.() -> Unit)
                    }
                } catch (e: Exception) {
                }
                Log.e("uafcb", "6")
            }
        }
    }

    class LocalBinder : Binder()

    fun showNotification() {

        val intent = Intent(this, MainActivity::class.java)

        val pendingIntent = PendingIntent.getActivity(this, 0, intent, FLAGS_NONE)


        // before Android 8.1 the large icon is shrunk to the notification's maximum icon size
        var scaledIcon = largeIcon
        /**
         * From Android 8.1 on, the icon is passed at its original size.
         */
        if (scaledIcon != null && Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            val resources = this.resources
            val targetWidth =
                resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_width)
            val targetHeight =
                resources.getDimensionPixelSize(R.dimen.compat_notification_large_icon_max_height)
            // Scales only when the icon is too big, keeping its aspect ratio: with 256x256 limits,
            // a 512x384 icon gives ratios 0.5 and 0.667, takes 0.5, and becomes 256x192. Smaller
            // icons are never scaled up.
            if (scaledIcon.width > targetWidth || scaledIcon.height > targetHeight) {
                // max with 1.0 prevents division by zero for a bitmap with zero width or height.
                val widthRatio = targetWidth
                    .toDouble() / max(
                    1.0,
                    scaledIcon.width.toDouble()
                )
                val heightRatio = targetHeight
                    .toDouble() / max(
                    1.0,
                    scaledIcon.height.toDouble()
                )
                val ratio = min(widthRatio, heightRatio)
                val width = ceil(ratio * scaledIcon.width)
                val height = ceil(ratio * scaledIcon.height)
                scaledIcon = Bitmap.createScaledBitmap(scaledIcon, width.toInt(), height.toInt(), true)
            }
        }

        /**
         * On versions before Android 8.0 the channel id is ignored; from 8.0 on, the channel must
         * already exist for the notification to show.
         */
        val builder = NotificationCompat.Builder(this, "Notification Channel")
            .setContentTitle(instaLinkCopied)
            .setContentText(tapToDownload)
            .setLargeIcon(scaledIcon)
            .setSmallIcon(R.drawable.aaa_icon)
            .setPriority(NotificationCompat.PRIORITY_HIGH).setAutoCancel(true)
            .setContentIntent(pendingIntent)
        val notificationManager: NotificationManager?
        try {
            notificationManager = this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // The fixed id 803 makes each new notification replace the previous one, and
            // auto-cancel removes it once it is tapped.
            notificationManager.notify(803, builder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
