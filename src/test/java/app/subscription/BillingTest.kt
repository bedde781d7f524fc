/*
 * Robolectric tests of the billing flow: they call the app's billing listeners by hand as the
 * store would, then check the two stored flags, the ad views, the upsell buttons and when the
 * subscription offer opens. Every purchase comes from the purchase helper as the store's JSON and
 * reaches the app through PurchaseQueryListener or PurchaseUpdateListener. Assertions compare the
 * whole stored preference map against the paid or unpaid map, so an unexpected key also fails a
 * test.
 */
package app.subscription

import android.content.Intent
import android.view.View
import app.ads.AdsManager
import app.download.HomeFragment
import app.download.PrefsStore
import app.prefs.PrefsHolder
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.Activities.SubscriptionActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.downloads
import testsupport.settle
import testsupport.startMain
import testsupport.waitUntil

/** No store answers here: only these tests' own calls hand the app's listeners a purchase. */
class BillingTest : AppTest() {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Response code 0 is the billing library's OK code; every listener call here uses this one
     * result.
     */
    private val ok = BillingResult.newBuilder().setResponseCode(0).build()
    /**
     * Read on each use, so it always shows the preferences as they are at that moment.
     */
    private val stored get() = PrefsHolder.sharedPreferences.all
    private val paid = mapOf("adsRemoved" to true, "purchase" to true)
    private val unpaid = mapOf("adsRemoved" to false, "purchase" to false)

    /** A purchase as Play's JSON gives it (purchaseState 0 purchased, 4 pending). */
    private fun purchase(sku: String, state: Int = 0, acknowledged: Boolean = true) = Purchase(
        """{"orderId":"GPA.1","packageName":"${app.packageName}","productId":"$sku","purchaseTime":1,"purchaseState":$state,"purchaseToken":"token-$sku","acknowledged":$acknowledged}""",
        "signature")

    /**
     * Answers a purchase query with the given purchases, as if the store had returned them; with
     * no arguments it reports an empty list.
     */
    private fun subsList(vararg purchases: Purchase) {
        PurchaseQueryListener.INSTANCE.onQueryPurchasesResponse(ok, purchases.toList())
        settle()
    }

    /**
     * Returns null when nothing was started since the last read, because the safe-call chain stops
     * at a null intent.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Clicks an upsell button, asserts it started SubscriptionActivity and builds that activity
     * from the intent; the default button is the premium one.
     */
    private fun openOffer(main: MainActivity, button: View = main.getBinding().premiumButton) =
        button.performClick().let { shadowOf(main).nextStartedActivity }
            .also { assertEquals(SubscriptionActivity::class.java.name, it.component!!.className) }
            .let { Robolectric.buildActivity(SubscriptionActivity::class.java, it).setup().also { settle() } }

    @Test
    fun checkAtStartLeavesAppUnpaidWithAds() {
        val main = startMain().get()
        assertNotNull(BillingManager.billingClient)
        // No connection is made during the test, so billing is not ready at first and the ad views
        // stay visible.
        assertFalse("no store: the billing setup fails", BillingManager.billingReady)
        assertFalse(PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false))
        assertEquals(false, AdsManager.adsRemoved.value)
        with(main.getBinding()) { assertTrue(premiumButton.isShown && getProNowButton.isShown) }
        assertEquals(View.VISIBLE, HomeFragment.adContainer!!.visibility)
        assertEquals(View.VISIBLE, main.downloads.binding.adView.visibility)
        // Once a connection is up, the check asks the store ("inapp", then "subs"), which has nothing.
        BillingManager.billingListener.onBillingSetupFinished(ok)
        settle()
        assertTrue(BillingManager.billingReady)
        assertEquals(unpaid, stored)
        assertFalse(BillingManager.subscribed)
    }

    @Test
    fun subscriptionPurchaseRemovesAdsAndEmptyListBringsThemBack() {
        val controller = startMain()
        val main = controller.get()
        val offer = openOffer(main).get()
        // A lifetime product reported by the subscription query leaves the app unpaid; only a
        // subscription product sets both flags.
        subsList(purchase("sub_lifetime"))
        assertEquals("the lifetime product is no subscription", unpaid, stored)
        subsList(purchase("sub_month"))
        assertEquals(paid, stored)
        assertTrue(BillingManager.subscribed)
        assertEquals(true, AdsManager.adsRemoved.value)
        assertTrue("the open offer closes", offer.isFinishing)
        assertEquals(View.GONE, main.downloads.binding.adView.visibility)
        // Pausing and resuming lets the screen re-read the paid state; the buttons hide
        // asynchronously, so the test waits for it.
        controller.pause().resume()
        waitUntil("the upsell buttons to hide") { !main.getBinding().premiumButton.isShown }
        assertEquals(View.GONE, main.getBinding().getProNowButton.visibility)
        assertEquals(View.GONE, HomeFragment.adContainer!!.visibility)

        subsList()
        assertEquals(unpaid, stored)
        assertFalse(BillingManager.subscribed)
        // Uncaught exceptions are collected while the screen resumes, so a crash on a background
        // thread fails the final assertion instead of being lost.
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            controller.pause().resume()
            waitUntil("the premium button to show again") { main.getBinding().premiumButton.isShown }
            settle()
        } finally {
            // The earlier handler is put back even if the wait times out, so later tests keep the
            // usual crash handling.
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals("no crash off the main thread", emptyList<Throwable>(), crashes)
    }

    @Test
    fun purchaseUpdateWaitsForPendingAndChecksAgainOtherwise() {
        // A first query marks the app paid, so each update below shows whether it changes that
        // state.
        startMain()
        subsList(purchase("sub_year"))
        val update = PurchaseUpdateListener.INSTANCE
        update.onPurchasesUpdated(ok, listOf(purchase("sub_year", state = 4, acknowledged = false)))
        settle()
        assertEquals("a pending purchase waits", paid, stored)
        update.onPurchasesUpdated(ok, listOf(purchase("sub_year", acknowledged = false)))
        settle()
        assertEquals("the store cannot acknowledge it, so no new check", paid, stored)
        update.onPurchasesUpdated(ok, listOf(purchase("sub_year")))
        settle()
        assertEquals("checked again with the store, which has no purchase", unpaid, stored)
    }

    @Test
    fun offerOpensFromBothButtonsAndByItselfOnceADay() {
        // The offer's schedule is kept in PrefsStore under isFirstTime and lastTime.
        val prefs = PrefsStore(app).prefs
        val first = startMain().get()
        // The first start clears isFirstTime without opening the offer.
        assertNull("not on the first run", nextStarted())
        assertFalse(prefs.getBoolean("isFirstTime", true))
        openOffer(first)
        openOffer(first, first.getBinding().getProNowButton)
        startMain()
        assertNull("not twice a day", nextStarted())

        // 86_400_001 ms is one day and one millisecond, so the last showing counts as more than a
        // day old.
        prefs.edit().putLong("lastTime", System.currentTimeMillis() - 86_400_001).apply()
        startMain()
        assertEquals(SubscriptionActivity::class.java.name, nextStarted())
        // Opening the offer resets lastTime to now, checked as less than one minute (60_000 ms)
        // ago.
        assertTrue(System.currentTimeMillis() - prefs.getLong("lastTime", 0) < 60_000)

        subsList(purchase("sub_month"))
        // lastTime 0 would otherwise make the offer due, so its absence shows that being paid
        // stops it.
        prefs.edit().putLong("lastTime", 0).apply()
        startMain()
        assertNull("not once paid", nextStarted())
    }

    @Test
    fun offerButtonsCloseShowDetailsAndBuy() {
        val main = startMain().get()
        val offer = openOffer(main).get()
        // Before any connection, a buy tap shows no toast.
        offer.findViewById<View>(R.id.buyBtn).performClick()
        settle()
        assertNull("no store: the tap does nothing yet", ShadowToast.getTextOfLatestToast())

        offer.findViewById<View>(R.id.detailsBtn).performClick()
        val details = ShadowDialog.getLatestDialog()
        assertTrue(details.isShowing)
        details.findViewById<View>(R.id.okBtn).performClick()
        assertFalse(details.isShowing)

        // The store connected at start, then was lost: buy gets that result and the user sees it.
        BillingManager.billingListener.onBillingSetupFinished(ok)
        SubscriptionDetailsListener.INSTANCE.onSkuDetailsResponse(ok, listOf(SkuDetails(
            """{"productId":"sub_year","type":"subs","title":"Remove ads (yearly)","price":"€9.99","price_amount_micros":9990000,"price_currency_code":"EUR"}""")))
        offer.findViewById<View>(R.id.buyBtn).performClick()
        settle()
        assertEquals("Service connection is disconnected.", ShadowToast.getTextOfLatestToast())
        assertEquals(unpaid, stored)

        offer.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(offer.isFinishing)
        assertNull(nextStarted())
        // A screen opened with openMainOnClose starts MainActivity when closed, while one opened
        // without it starts nothing.
        val fromSplash = Robolectric.buildActivity(SubscriptionActivity::class.java,
            Intent(app, SubscriptionActivity::class.java).putExtra("openMainOnClose", true)).setup().get()
        fromSplash.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(fromSplash.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(fromSplash).nextStartedActivity.component!!.className)
    }
}
