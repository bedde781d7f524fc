/*
 * Robolectric tests of the ad slots and the back-press exit flow on the main screen, all served by
 * one server rule shared by the whole class. Each test starts MainActivity through startMain and
 * drives it with clicks, back presses and raw touch events. texts() reads what a slot shows by
 * walking only the TextViews that are on screen. storePaid commits paid flags to removeAdsPrefs
 * before a start, so that run begins in the paid state. The back-press test runs several
 * activities in a row, so what one of them sets, such as the rating, carries over to the next.
 */
package app.ads

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.subscription.AdsRemovedAction
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.StandInServer
import testsupport.download
import testsupport.downloads
import testsupport.home
import testsupport.settle
import testsupport.startMain
import testsupport.waitUntil
import java.time.Duration

class AdsTest : AppTest() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServer()
    }

    /** The texts shown inside a view. */
    private fun View.texts(): List<String> = when {
        // isShown checks the view and every ancestor, so a hidden slot, or anything under one,
        // reads as an empty list.
        !isShown -> emptyList()
        this is TextView -> listOf(text.toString())
        // Depth-first in child order: a shown container holding the TextViews "Test Ad" and "Open"
        // gives ["Test Ad", "Open"].
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun MainActivity.openDownloadsTab() {
        getBinding().navigationMenuBottom.findViewById<View>(R.id.downloads).performClick()
        // Pager index 1 is the Downloads page. The click alone does not wait for the page to
        // change.
        waitUntil("the Downloads tab") { getBinding().viewPager.currentItem == 1 }
    }

    /** A finger's tap where the view is on the screen, reaching whatever lies on top there. */
    private fun MainActivity.tapOn(view: View) {
        // Window coordinates, as the decor view's dispatchTouchEvent takes them. The tap lands on
        // the centre: a 200 by 80 view at (100, 300) is tapped at (200, 340).
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down and up share one timestamp and one point. Dispatching through the decor view
            // lets whatever is drawn on top at that point take the touch, unlike performClick on
            // the target.
            window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        }
        settle(1)
    }

    /** Sets flags in the store the purchase check writes. */
    private fun storePaid(vararg keys: String) = RuntimeEnvironment.getApplication().getSharedPreferences("removeAdsPrefs", Context.MODE_PRIVATE)
        .edit().apply { keys.forEach { putBoolean(it, true) } }.commit()

    @Test
    fun homeAndDownloadsTabsShowTheirBannerAndNativeAd() {
        val main = startMain().get()
        // The home native ad arrives asynchronously, so its title is polled. The banner is only
        // checked once the native ad is in.
        waitUntil("the home ads") { "Test Ad" in main.home.binding.nativeAdFrame.texts() }
        assertEquals(listOf("Test banner"), main.home.binding.bannerAdView.texts())

        main.openDownloadsTab()
        val native = main.downloads.binding.fmNativeDownload
        // The frame gains its single child once the ad layout is added. The title, body and action
        // texts come from the loaded ad.
        waitUntil("the native ad in the Downloads tab") { native.childCount == 1 }
        assertEquals("Test Ad", native.findViewById<TextView>(R.id.titleTv).text.toString())
        assertEquals("This is a test native ad.", native.findViewById<TextView>(R.id.descriptionTv).text.toString())
        assertEquals("Open", native.findViewById<TextView>(R.id.adActionButton).text.toString())
        assertEquals(listOf("Test banner"), main.downloads.binding.bannerAdView.texts())
    }

    @Test
    fun paidStateLoadsNoAdAndHidesTheSlots() {
        // As the purchase check stores a confirmed subscription
        storePaid("adsRemoved", "purchase")
        val main = startMain().get()
        main.openDownloadsTab()
        settle()
        // The home container is hidden outright, while every other slot simply stays empty, with
        // no ad view added.
        assertEquals(View.GONE, main.home.binding.adContainer.visibility)
        assertEquals(0, main.home.binding.bannerAdView.childCount)
        assertEquals(0, main.home.binding.nativeAdFrame.childCount)
        assertEquals(0, main.downloads.binding.bannerAdView.childCount)
        assertEquals(0, main.downloads.binding.fmNativeDownload.childCount)
        assertEquals(View.GONE, main.getBinding().premiumButton.visibility)
        assertEquals(View.GONE, main.getBinding().getProNowButton.visibility)

        // The purchase check then confirms the subscription to the running app
        AdsRemovedAction.INSTANCE.invoke()
        // The downloads adView is only checked after AdsRemovedAction has run on the live
        // activity.
        assertEquals(View.GONE, main.downloads.binding.adView.visibility)
    }

    @Test
    fun savingAPostShowsThePostSavedInterstitial() {
        val main = startMain().get()
        // No dialog exists before the save, so the one found afterwards comes from the download.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(main.getString(R.string.download_complete), main.download("https://www.instagram.com/p/CphotoOne11/?igshid=a"))
        waitUntil("the interstitial") { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals(listOf("Test ad"), ShadowDialog.getLatestDialog().window!!.decorView.texts())
    }

    @Test
    fun backPressFollowsTheExitFlow() {
        val tapAgain = RuntimeEnvironment.getApplication().getString(R.string.tap_again_to_exit)
        // Every press is paired with settle(1) before anything is asserted.
        fun MainActivity.back() { onBackPressed(); settle(1) }

        // Back on Downloads goes Home; on Home, not yet rated: the rate dialog
        var main = startMain().get()
        main.openDownloadsTab()
        main.back()
        assertEquals(0, main.getBinding().viewPager.currentItem)
        // On the Downloads page, back only changes the page and opens no dialog.
        assertNull(ShadowDialog.getLatestDialog())
        main.back()
        val rate = ShadowDialog.getLatestDialog()
        assertTrue(rate.isShowing)
        // Five stars dismiss the rate dialog, and later presses no longer bring it up.
        rate.findViewById<View>(R.id.star5).performClick()
        assertFalse(rate.isShowing)

        // Rated, online, not paid: the exit overlay, which a tap on its backdrop closes; a second back exits
        main.back()
        assertEquals(View.VISIBLE, main.getBinding().backRly.visibility)
        main.tapOn(main.getBinding().backRly)
        assertEquals(View.GONE, main.getBinding().backRly.visibility)
        // With the overlay closed, the first back only brings it up again, and the second back
        // finishes the activity. The online flow shows no toast.
        main.back()
        assertFalse(main.isFinishing)
        main.back()
        assertTrue(main.isFinishing)
        assertNull(ShadowToast.getTextOfLatestToast())
        // or its "Tap to exit" row exits
        main = startMain().get()
        // The new activity goes straight to the overlay on its first back, so the earlier rating
        // still holds.
        main.back()
        main.tapOn(main.getBinding().tapExitLy)
        assertTrue(main.isFinishing)

        // Offline: back twice within two seconds
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so the paid case below can restore the network.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        main = startMain().get()
        main.back()
        assertEquals(tapAgain, ShadowToast.getTextOfLatestToast())
        // 2100 ms passes the two-second window, so the next back is a first press again and only
        // toasts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        main.back()
        assertFalse(main.isFinishing)
        main.back()
        assertTrue(main.isFinishing)
        // The overlay is never shown while offline.
        assertEquals(View.GONE, main.getBinding().backRly.visibility)

        // Paid, online: the same two presses
        shadowOf(connectivity).setActiveNetworkInfo(network)
        // Only adsRemoved is set here, and that flag alone puts back presses on the two-press
        // path.
        storePaid("adsRemoved")
        main = startMain().get()
        // The toast count is compared because the offline case already left the same text as the
        // latest toast. Exactly one new toast must follow the first press.
        val toasts = ShadowToast.shownToastCount()
        main.back()
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
        assertEquals(tapAgain, ShadowToast.getTextOfLatestToast())
        main.back()
        assertTrue(main.isFinishing)
        assertEquals(View.GONE, main.getBinding().backRly.visibility)
    }
}
