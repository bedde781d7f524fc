/*
 * Robolectric tests drive the settings bottom sheet, the settings screen and their dialogs from a
 * started MainActivity, then check what each action leaves behind: stored preferences, started
 * intents, dialogs, toasts and database rows. The private extensions open the sheet, tap a row and
 * reach SettingsActivity, and the tests build each next screen from the intent the previous one
 * started. Results between separately built activities are passed on by hand with receiveResult.
 * The class-rule server is shared by every test in the class and serves the post downloaded after
 * a folder is picked.
 */
package app.media

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Environment
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.download.PrefsManager
import app.folder.FolderItem
import com.mibevel.instasaver.downloadinstagramvideo.Activities.FolderPicker
import com.mibevel.instasaver.downloadinstagramvideo.Activities.HowToDownloadActivity
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.Activities.SettingsActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.room.RecentsVisitedItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.StandInServer
import testsupport.download
import testsupport.offMain
import testsupport.settle
import testsupport.startMain
import testsupport.waitUntil
import java.io.File

/**
 * Each test starts its own MainActivity with startMain().
 */
class SettingsTest : AppTest() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServer()
    }

    /** Taps the toolbar's menu button and returns the sheet's rows. */
    private fun MainActivity.sheet(): View {
        getBinding().hamburgerMenuView.performClick()
        settle()
        val sheet = supportFragmentManager.fragments.filterIsInstance<SettingsBottomSheet>().single()
        return sheet.requireView()
    }

    /**
     * Opens the sheet, clicks the view with the given id and settles, so the row's dialog or
     * started intent is ready to read.
     */
    private fun MainActivity.tapRow(row: Int) {
        sheet().findViewById<View>(row).performClick()
        settle()
    }

    /**
     * Returns the controller rather than the activity so that a caller can reach the screen again
     * after it is recreated; the intent the settings row started is checked to name
     * SettingsActivity before it is built.
     */
    private fun MainActivity.openSettingsScreen(): ActivityController<SettingsActivity> {
        tapRow(R.id.settingLl)
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().also { settle() }
    }

    private fun MainActivity.openSettings() = openSettingsScreen().get()

    /**
     * A new PrefsManager is made on each read, so every check reads the stored values rather than
     * a copy held by the test.
     */
    private val prefs get() = PrefsManager(RuntimeEnvironment.getApplication())

    @Test
    fun languageIsStoredAndAppliedAfterRestart() {
        val main = startMain().get()
        // The language dialog lists 16 languages; tapping the radio row at adapter position 2
        // picks French, stored both as the code "fr" and as the index 2.
        main.tapRow(R.id.languageLl)
        val dialog = ShadowDialog.getLatestDialog()
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(16, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.radioRly).performClick()
        settle()
        assertEquals("fr", prefs.getString("languageCode", "en"))
        assertEquals(2, prefs.prefs.getInt("selectedPosition", 0))
        // Choosing a language finishes MainActivity and starts it again; building the restarted
        // intent checks that the new locale reaches the resources and the pasted-button label.
        assertTrue(main.isFinishing)
        val restart = shadowOf(main).nextStartedActivity
        assertEquals(MainActivity::class.java.name, restart.component!!.className)
        val again = Robolectric.buildActivity(MainActivity::class.java, restart).setup().get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
        settle()
        assertEquals("Coller", again.findViewById<TextView>(R.id.pasteButton).text.toString())
    }

    @Test
    fun darkModeSwitchSetsNightMode() {
        val main = startMain().get()
        val settings = main.openSettingsScreen()
        // Each check goes through settings.get() again instead of keeping one activity, because
        // the night-mode change brings the screen back as a new instance.
        settings.get().findViewById<Switch>(R.id.darkModeSwitch).performClick()
        settle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("dark", PreferenceManager.getDefaultSharedPreferences(main).getString("themePref", null))
        // The screen comes back in the night theme, its switch on
        assertEquals(Configuration.UI_MODE_NIGHT_YES, settings.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
        assertTrue(settings.get().findViewById<Switch>(R.id.darkModeSwitch).isChecked)
        settings.get().findViewById<Switch>(R.id.darkModeSwitch).performClick()
        settle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        assertEquals("light", PreferenceManager.getDefaultSharedPreferences(main).getString("themePref", null))
    }

    @Test
    fun pickedFolderBecomesDownloadFolder() {
        val main = startMain().get()
        val settings = main.openSettings()
        settings.findViewById<View>(R.id.folderRow).performClick()
        // The folder row starts the picker for a result, so the request is taken from the
        // started-for-result queue and its intent is reused when the result is sent back.
        val pick = shadowOf(settings).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(FolderPicker::class.java, pick.intent).setup().get()
        val top = Environment.getExternalStorageDirectory()
        assertEquals(top.path, picker.findViewById<TextView>(R.id.pathTv).text.toString())
        picker.findViewById<View>(R.id.newFolderBtn).performClick()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        (ask.findViewById<ViewGroup>(androidx.appcompat.R.id.custom)!!.getChildAt(0) as EditText).setText("Saved")
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val list = picker.findViewById<ListView>(R.id.folderList)
        // The row is found by its label so the test does not depend on how the picker orders
        // folders; single() fails if no folder or more than one is labelled "Saved".
        val row = (0 until list.adapter.count).single { (list.adapter.getItem(it) as FolderItem).label == "Saved" }
        list.performItemClick(null, row, 0)
        picker.findViewById<View>(R.id.selectBtn).performClick()
        val chosen = File(top, "Saved").path
        assertTrue(picker.isFinishing)
        // The picker's result code and intent are handed to the settings screen by hand, with the
        // original request intent so the screen matches it to its request.
        shadowOf(settings).receiveResult(pick.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(chosen, settings.findViewById<TextView>(R.id.folderPathTv).text.toString())
        assertEquals(chosen, prefs.getString("newPath", ""))
        settings.finish()

        // The download reports success and its saved post is then read through the DAO, which is
        // written asynchronously, so the test waits until a row appears.
        assertEquals(main.getString(R.string.download_complete), main.download("https://www.instagram.com/p/CphotoOne11/?igshid=a"))
        waitUntil("the saved post") { offMain { savedPostsDao().getAll() }.isNotEmpty() }
        val post = offMain { savedPostsDao().getAll() }.single()
        assertEquals(chosen, post.postPath)
        // Every photo file name of the saved post must exist under the chosen folder with a
        // non-zero length.
        assertTrue(post.photoUrlsFileNames.all { File(chosen, it).length() > 0 })
    }

    @Test
    fun notificationSwitchStoresIsNotified() {
        val main = startMain().get()
        val settings = main.openSettings()
        // The notification switch starts off; one tap stores true at once, with no settle needed
        // before the read.
        assertFalse(settings.findViewById<Switch>(R.id.notifySwitch).isChecked)
        settings.findViewById<Switch>(R.id.notifySwitch).performClick()
        assertTrue(prefs.getBoolean("isNotified", false))
        settings.findViewById<View>(R.id.backBtn).performClick()
        assertTrue(settings.isFinishing)
        // The screen opened again shows the stored choice; switching off stores false
        val again = main.openSettings().findViewById<Switch>(R.id.notifySwitch)
        assertTrue(again.isChecked)
        again.performClick()
        assertFalse(prefs.getBoolean("isNotified", true))
    }

    @Test
    fun oneStarSendsFeedbackAndHidesRateRow() {
        val main = startMain().get()
        // One star on the rating dialog starts a mailto intent and hides the rate row, which is
        // seen by opening the sheet again.
        main.tapRow(R.id.rateusLl)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.star1).performClick()
        val mail = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:feedback@mail.example", mail.dataString)
        assertEquals(View.GONE, main.sheet().findViewById<View>(R.id.rateusLl).visibility)
    }

    @Test
    fun fiveStarsOpenStore() {
        val main = startMain().get()
        // Pressing back on the main screen shows the rating dialog; five stars open the store page
        // for this package, set exitRate and hide the rate row.
        main.onBackPressed()
        settle()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.star5).performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals("market://details?id=${main.packageName}", store.dataString)
        assertTrue(prefs.getBoolean("exitRate", false))
        assertEquals(View.GONE, main.sheet().findViewById<View>(R.id.rateusLl).visibility)
    }

    @Test
    fun shareHelpPrivacyDisclaimerAndHistoryRows() {
        val main = startMain().get()
        main.tapRow(R.id.shareAppLl)
        val share = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and its text must
        // begin with the share_text string.
        val sent = share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(main.getString(R.string.share_text)))

        main.tapRow(R.id.howToBwnLl)
        val help = shadowOf(main).nextStartedActivity
        assertEquals(HowToDownloadActivity::class.java.name, help.component!!.className)
        val helpScreen = Robolectric.buildActivity(HowToDownloadActivity::class.java, help).setup().get()
        helpScreen.findViewById<View>(R.id.closeBtn).performClick()
        assertTrue(helpScreen.isFinishing)

        main.tapRow(R.id.ppolicyLl)
        val policy = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://developer.example/privacy-policy", policy.dataString)

        main.tapRow(R.id.disclamerLl)
        val disclaimer = ShadowDialog.getLatestDialog()
        assertTrue(disclaimer.isShowing)
        assertTrue(disclaimer.findViewById<View>(R.id.disclamer_tv).isShown)
        disclaimer.findViewById<View>(R.id.ok_tv).performClick()
        assertFalse(disclaimer.isShowing)

        // A recent-visit row is inserted first so that clearing the history has something to
        // remove; the clear is checked by waiting until the table reads empty.
        offMain { recentsUserDao().insertNewRecentlyVisitedItem(RecentsVisitedItem("https://www.instagram.com/city_walker/", "city_walker", "")) }
        main.tapRow(R.id.deleteHistoryLl)
        waitUntil("the history cleared") { offMain { recentsUserDao().getAllOnly() }.isEmpty() }

        // The drawer's items
        val drawer = main.getBinding().navigationView.menu
        drawer.performIdentifierAction(R.id.howToDownload, 0)
        assertEquals(HowToDownloadActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        drawer.performIdentifierAction(R.id.shareApp, 0)
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)
        drawer.performIdentifierAction(R.id.rateus, 0)
        // The drawer's rate item opens the store's web address, unlike the five-star path, which
        // uses the market scheme.
        assertEquals("https://play.google.com/store/apps/details?id=${main.packageName}", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun instagramButtonOpensInstagramOrSaysNotInstalled() {
        val main = startMain().get()
        // With no matching package installed, the tap shows a toast and starts nothing.
        main.getBinding().instaView.performClick()
        assertEquals("Instagram app not installed", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivity)

        val pm = shadowOf(main.packageManager)
        val instagram = ComponentName("com.instagram.android", "com.instagram.mainactivity.MainActivity")
        // Registering the package with a launcher activity is what lets the next tap resolve to
        // that component.
        pm.installPackage(PackageInfo().apply { packageName = instagram.packageName })
        pm.addActivityIfNotPresent(instagram)
        pm.addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        main.getBinding().instaView.performClick()
        assertEquals(instagram, shadowOf(main).nextStartedActivity.component)
    }
}
