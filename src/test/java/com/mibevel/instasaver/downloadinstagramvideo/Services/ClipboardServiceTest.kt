/*
 * Checks ClippingService, which watches the clipboard and posts a notification for copied post
 * links. Each test takes the service intent the app itself started and sets Build.VERSION.SDK_INT
 * by reflection before creating the service. The level is 28 by default and is restored after
 * every test. Text is copied into the clipboard, and entries logged under the tag uafcb show that
 * a read happened. The storage permission and the notify switch in PrefsManager decide whether a
 * notification or a toast follows. Tapping the notification starts MainActivity, which downloads
 * the link through the StandInServer.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Services

import android.Manifest
import android.app.NotificationManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import app.download.PrefsManager
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers
import testsupport.AppTest
import testsupport.StandInServer
import testsupport.home
import testsupport.offMain
import testsupport.settle
import testsupport.startMain
import testsupport.waitUntil

/** The clipboard watcher, which runs below Android 11: the SDK level is set per test and restored. */
class ClipboardServiceTest : AppTest() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServer()

        const val LINK = "https://www.instagram.com/p/CphotoOne11/?igshid=n"
    }

    private val app = RuntimeEnvironment.getApplication()
    /**
     * This is the SDK level the test started with, captured before any test changes it. restoreSdk
     * writes it back, and the self-stop test runs the service at this level.
     */
    private val sdk = Build.VERSION.SDK_INT
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @After
    fun restoreSdk() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdk)

    /** The ClippingService the app started (BaseApp first), run as the system runs a started service. */
    private fun startedService(sdkInt: Int = 28): ServiceController<ClippingService> {
        // Reads the next service started on the application, so it fails unless the app has
        // already asked for ClippingService.
        val intent = shadowOf(app).nextStartedService
        assertEquals(ClippingService::class.java.name, intent.component!!.className)
        // SDK_INT is changed after the app has started the service but before create, so only the
        // service's own version checks see the new level.
        ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", sdkInt)
        // startCommand(0, 1) passes no flags and start id 1, as for a first start.
        return Robolectric.buildService(ClippingService::class.java, intent).create().startCommand(0, 1)
    }

    /** The settings' "notify on copy" switch, in its store. */
    private fun notifyOnCopy(on: Boolean) = PrefsManager(app).putBoolean("isNotified", on)

    /** Copies the text as another app would; waits until the service has read it and its job has run. */
    private fun copy(text: String) {
        // The log entries are counted first and the test waits for the count to grow, so each copy
        // waits for its own read and not an earlier one.
        val reads = ShadowLog.getLogsForTag("uafcb").size
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", text))
        waitUntil("the service to read the clipboard") { ShadowLog.getLogsForTag("uafcb").size > reads }
        settle()
    }

    @Test
    fun copiedPostLinkNotifiesAndTapDownloadsIt() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        notifyOnCopy(true)
        // MainActivity is paused and stopped, so the link is copied while the app is in the
        // background.
        startMain().pause().stop()
        startedService()
        copy(LINK)
        waitUntil("the notification") { notifications.isNotEmpty() }
        val notification = notifications.single()
        assertEquals("Notification Channel", notification.channelId)
        assertEquals(app.getString(R.string.instaLinkCopied), shadowOf(notification).contentTitle)
        assertEquals(app.getString(R.string.instaLinkDownload), shadowOf(notification).contentText)
        assertEquals(R.drawable.aaa_icon, notification.smallIcon.resId)
        assertNotNull(notification.getLargeIcon())

        // Earlier starts are cleared, so nextStartedActivity returns the one the notification's
        // PendingIntent sends.
        shadowOf(app).clearNextStartedActivities()
        notification.contentIntent.send()
        val tap = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        // MainActivity, built from the tap intent, downloads the link. The test waits first for
        // the saved row and then for the home status text.
        val main = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        waitUntil("the download of the copied link") {
            offMain { savedPostsDao().getAll() }.any { it.originalUrl!!.contains("CphotoOne11") }
        }
        waitUntil("the status") { main.home.binding.statusText.text.toString() == main.getString(R.string.download_complete) }
    }

    @Test
    fun copiedPlainTextPostsNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        notifyOnCopy(true)
        val service = startedService()
        copy("see you at 8")
        // A post path on a host other than Instagram is not treated as a post link.
        copy("https://example.com/p/CphotoOne11/")
        assertTrue(notifications.isEmpty())

        // A stopped service no longer reads the clipboard.
        service.destroy()
        // After destroy, a new clip must add no uafcb entry. A waitUntil would never succeed, so
        // the test only calls settle and compares the counts.
        val reads = ShadowLog.getLogsForTag("uafcb").size
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", LINK))
        settle()
        assertEquals(reads, ShadowLog.getLogsForTag("uafcb").size)
    }

    @Test
    fun withNotifyOffOrNoStoragePermissionNothingIsPosted() {
        // Without the storage permission, a copied link gives exactly one permission-denied toast
        // and no notification, even with notify on.
        startedService()
        notifyOnCopy(true)
        copy(LINK)
        assertEquals(app.getString(R.string.storagePermissionDenied), ShadowToast.getTextOfLatestToast())
        assertEquals(1, ShadowToast.shownToastCount())
        assertTrue(notifications.isEmpty())

        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // With the permission granted but notify off, a copied link still posts nothing.
        notifyOnCopy(false)
        copy(LINK)
        assertTrue(notifications.isEmpty())
    }

    @Test
    fun onAndroid11AndLaterServiceStopsItself() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        notifyOnCopy(true)
        // Run at the unchanged SDK level, the service stops itself on start, and a later copy
        // posts no notification.
        val service = startedService(sdk).get()
        assertTrue(shadowOf(service).isStoppedBySelf)
        (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("", LINK))
        settle()
        assertTrue(notifications.isEmpty())
    }
}
