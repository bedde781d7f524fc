/*
 * Robolectric tests of the Home tab's recent-accounts area. Saved posts add their accounts, and
 * the list holds at most eight. A tap opens the account in Instagram, and the settings sheet's
 * delete-history row clears the list. The server is fed a generated folder of ten one-photo posts,
 * so each account has its own post and profile picture. The tests read both the eight name slots
 * on screen and the rows of recentsUserDao.
 */
package app.download

import android.content.Intent
import android.view.View
import app.media.SettingsBottomSheet
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.StandInServer
import testsupport.download
import testsupport.home
import testsupport.offMain
import testsupport.settle
import testsupport.startMain
import testsupport.waitUntil
import java.io.File

class RecentsTest : AppTest() {
    companion object {
        /** One-photo posts Crecent0001..9 by account_1..9, each with its own profile picture, and Crecent0010 by account_1. */
        private fun nineAccounts(): File {
            // Written under target on every class run. copyTo with overwrite true lets a rerun
            // replace files left by the last one.
            val folder = File("target/recents-server")
            val stubs = File("stubs/server/posts")
            val template = File(stubs, "posts/CphotoOne11.json").readText()
            File(folder, "posts").mkdirs()
            File(stubs, "media/city_lights.jpg").copyTo(File(folder, "media/city_lights.jpg"), true)
            // Account numbers wrap after nine: i = 10 gives (10 - 1) % 9 + 1 = 1, so Crecent0010
            // is a second post of account_1, while its picture file is account_10_pic.
            for (i in 1..10) {
                File(stubs, "media/chef_anna_pic.jpg").copyTo(File(folder, "media/account_${i}_pic.jpg"), true)
                // The username and profile_pic_url text must match the template exactly, or the
                // generated post keeps city_walker.
                File(folder, "posts/${code(i)}.json").writeText(template.replace("CphotoOne11", code(i))
                    .replace("\"username\":\"city_walker\",\"profile_pic_url\":\"https://www.instagram.com/media/city_lights.jpg\"",
                        "\"username\":\"account_${(i - 1) % 9 + 1}\",\"profile_pic_url\":\"https://www.instagram.com/media/account_${i}_pic.jpg\""))
            }
            return folder
        }

        /**
         * Pads the number to four digits: 7 gives Crecent0007 and 10 gives Crecent0010.
         */
        private fun code(i: Int) = "Crecent" + "$i".padStart(4, '0')

        @get:ClassRule
        @JvmStatic
        val server = StandInServer(nineAccounts())
    }

    private val MainActivity.recents get() = home.binding.mostVisitedLay

    private val MainActivity.names get() = recents.run {
        // Only shown slots count, in slot order, so the list's size is the number of accounts on
        // screen.
        listOf(recentName1, recentName2, recentName3, recentName4, recentName5, recentName6, recentName7, recentName8)
    }.filter { it.isShown }.map { it.text.toString() }

    private fun recentRows() = offMain { recentsUserDao().getAllOnly() }

    /** Downloads the post of account_i and waits for the account's row. */
    private fun MainActivity.saveFrom(i: Int, post: String = code(i)) {
        // The default post is the account's own. Passing another code saves a further post for the
        // same account.
        assertEquals(getString(R.string.download_complete), download("https://www.instagram.com/p/$post/?igshid=r"))
        // For an account already listed, the wait passes at once.
        waitUntil("the row of account_$i") { offMain { recentsUserDao().findByUsername("account_$i") }.isNotEmpty() }
        settle()
    }

    private fun MainActivity.showHome() {
        // A save leaves the app on the Downloads page, so the names are only read after returning
        // to page 0.
        getBinding().viewPager.currentItem = 0
        settle()
    }

    @Test
    fun savedPostsFillTheAreaWithTheirAccounts() {
        val main = startMain().get()
        // With no saved posts the area is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, main.recents.recentlyVisitedLayoutRoot.visibility)
        for (i in 1..3) main.saveFrom(i)
        main.showHome()
        waitUntil("three names") { main.names.size == 3 }
        // Names appear oldest first, in save order.
        assertEquals(listOf("account_1", "account_2", "account_3"), main.names)
        assertTrue(main.recents.recentImage3.isShown)
        // Three accounts fill slots 1 to 3. Slot 4 and the row for slots 5 to 8 stay hidden.
        assertTrue(!main.recents.recentImage4.isShown && !main.recents.fiveToEightRootLayout.isShown)

        // A second post of an account in the list adds no row.
        main.saveFrom(1, code(10))
        settle()
        // Still three rows: an account already in the list gains no second row.
        assertEquals(3, recentRows().size)
    }

    @Test
    fun moreThanEightAccountsKeepEightWithTheNewest() {
        val main = startMain().get()
        for (i in 1..9) main.saveFrom(i)
        main.showHome()
        waitUntil("the newest account") { "account_9" in main.names }
        // Nine saves keep account_2 to account_9. The oldest account drops out of the screen and
        // the table alike.
        assertEquals((2..9).map { "account_$it" }, main.names)
        assertEquals(8, recentRows().size)
    }

    @Test
    fun tapOpensTheAccountInInstagram() {
        val main = startMain().get()
        main.saveFrom(1)
        main.saveFrom(2)
        main.showHome()
        waitUntil("two names") { main.names.size == 2 }
        main.recents.recentItem2.performClick()
        val intent = shadowOf(main.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The address is built from the account name with hl=en, and the intent is aimed at the
        // Instagram app's package.
        assertEquals("https://www.instagram.com/account_2/?hl=en", intent.dataString)
        assertEquals("com.instagram.android", intent.`package`)
    }

    @Test
    fun deleteHistoryEmptiesTheListAndHidesTheArea() {
        val main = startMain().get()
        main.saveFrom(1)
        main.showHome()
        waitUntil("the area") { main.recents.recentlyVisitedLayoutRoot.isShown }
        main.getBinding().hamburgerMenuView.performClick()
        settle()
        // The sheet is found among the activity's fragments, and exactly one must be there.
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SettingsBottomSheet>().single()
        sheet.requireView().findViewById<View>(R.id.deleteHistoryLl).performClick()
        // Deleting history empties the table, turns the area back to INVISIBLE and dismisses the
        // sheet.
        waitUntil("the area hidden") { main.recents.recentlyVisitedLayoutRoot.visibility == View.INVISIBLE }
        assertTrue(recentRows().isEmpty())
        assertTrue(!sheet.isAdded)
    }
}
