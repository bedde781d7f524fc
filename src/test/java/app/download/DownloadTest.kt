/*
 * Robolectric tests of saving posts. A link reaches the app by paste, by share intent, through the
 * clipboard on return, or by typing. Each test checks the stored row, the files on disk, and the
 * post's appearance on the Downloads tab. Failures are checked by their status message and an
 * empty table. Private posts go through InstaLoginActivity started for a result, which is either
 * cancelled or finished with a login already stored in the database.
 */
package app.download

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.mibevel.instasaver.downloadinstagramvideo.Activities.InstaLoginActivity
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.StandInServer
import testsupport.offMain
import testsupport.download
import testsupport.home
import testsupport.photos
import testsupport.settle
import testsupport.startMain
import testsupport.videos
import testsupport.waitUntil
import java.io.File

class DownloadTest : AppTest() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServer()

        /**
         * A post that saves three files in all across photos and videos.
         */
        const val MIXED = "https://www.instagram.com/p/CmixedPost1/?igshid=abc"
    }

    private fun assertSavedAndShown(main: MainActivity, code: String) {
        // Polls off the main thread until some row's originalUrl contains the code, since saving
        // finishes asynchronously.
        waitUntil("the row of $code") { offMain { savedPostsDao().getAll() }.any { it.originalUrl!!.contains(code) } }
        // single() needs the table to hold exactly one post, so this helper only suits tests that
        // have saved one post so far.
        val post = offMain { savedPostsDao().getAll() }.single()
        for (name in post.photoUrlsFileNames + post.videoUrlsFileNames) {
            // File.length is 0 for a missing file, so this checks that every listed file exists
            // and is non-empty.
            assertTrue(name, File(post.postPath, name).length() > 0)
        }
        // After a save the app switches to the Downloads page by itself; nothing here selects it.
        waitUntil("the Downloads tab") { main.getBinding().viewPager.currentItem == 1 }
        // isVideoPost decides which tab's adapter must come to show the single row.
        val tab = if (post.isVideoPost()) main.videos.getRecyclerViewAdapterIfAnyAssigned() else main.photos.getRecyclerViewAdapterIfAnyAssigned()
        waitUntil("the post on the Downloads tab") { tab?.itemCount == 1 }
    }

    @Test
    fun pastedLinkIsSavedStoredAndShown() {
        val main = startMain().get()
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", MIXED))
        // Paste copies the clipboard's primary clip into the link field.
        main.home.binding.pasteButton.performClick()
        assertEquals(MIXED, main.home.binding.linkEditText.text.toString())
        main.home.binding.downloadButton.performClick()
        assertSavedAndShown(main, "CmixedPost1")
        assertEquals(3, offMain { savedPostsDao().getAll() }.single().let { it.photoUrlsFileNames.size + it.videoUrlsFileNames.size })
        assertEquals(main.getString(R.string.download_complete), main.home.binding.statusText.text.toString())

        // A second download of the same link reports already_downloaded and adds no row.
        assertEquals(main.getString(R.string.already_downloaded), main.download(MIXED))
        assertEquals(1, offMain { savedPostsDao().getAll() }.size)
    }

    @Test
    fun linkSharedFromAnotherAppIsDownloaded() {
        val controller = startMain()
        // newIntent hands the share to the running activity, and resume lets it act on the link.
        controller.newIntent(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/reel/CvideoOne11/?igshid=x")).resume()
        assertSavedAndShown(controller.get(), "CvideoOne11")

        // A link with neither a slash after the post's code nor "igshid" is saved under its path.
        controller.pause().newIntent(Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "https://www.instagram.com/p/CphotoOne11")).resume()
        waitUntil("the row of CphotoOne11") { offMain { savedPostsDao().getAll() }.any { it.postId == "p/CphotoOne11" } }
    }

    @Test
    fun linkOnClipboardIsTakenWhenAppComesBack() {
        val controller = startMain()
        // The link goes on the clipboard while the activity is paused, so only the return can pick
        // it up.
        controller.pause()
        val clipboard = controller.get().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("", "https://www.instagram.com/p/CphotoOne11/?igshid=y"))
        controller.resume()
        // The window's layout pass when it comes back to the front
        controller.get().window.decorView.requestLayout()
        settle()
        // Nothing was pasted or clicked: the return alone must start the save.
        assertSavedAndShown(controller.get(), "CphotoOne11")
    }

    @Test
    fun failuresGiveTheirMessageAndNoRow() {
        val main = startMain().get()
        // A host other than instagram.com gives not_instagram_link. A code the server does not
        // have gives post_not_found.
        assertEquals(main.getString(R.string.not_instagram_link), main.download("https://example.com/p/CmixedPost1/"))
        assertEquals(main.getString(R.string.post_not_found), main.download("https://www.instagram.com/p/Cmissing000/?igshid=z"))

        main.home.binding.linkEditText.setText("https://www.instagram.com/p/CprivateGarden01/?igshid=p")
        main.home.binding.downloadButton.performClick()
        settle()
        // A private post makes the app start InstaLoginActivity for a result instead of saving.
        val login = shadowOf(main).nextStartedActivityForResult
        assertEquals(InstaLoginActivity::class.java.name, login.intent.component!!.className)
        // Cancelling the login leaves the post unsaved and shows login_needed.
        shadowOf(main).receiveResult(login.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(main.getString(R.string.login_needed), main.home.binding.statusText.text.toString())
        // None of the three failures stored a row.
        assertTrue(offMain { savedPostsDao().getAll() }.isEmpty())
    }

    @Test
    fun privatePostDownloadsWithStoredLogin() {
        val main = startMain().get()
        val user = InstagramUser()
        user.userName = "garden_keeper"
        user.userId = "1234567890"
        user.sessinId = "sess-abc123"
        // encrypt() is called before the insert, as for a stored login.
        user.encrypt()
        offMain { instagramUserDao().insertInstagramUser(user) }

        main.home.binding.linkEditText.setText("https://www.instagram.com/p/CprivateGarden01/?igshid=p")
        main.home.binding.downloadButton.performClick()
        settle()
        val login = shadowOf(main).nextStartedActivityForResult
        // The login screen is built from the exact intent the app started. It finishes by itself
        // once it finds the stored login, with nothing typed.
        val loginActivity = Robolectric.buildActivity(InstaLoginActivity::class.java, login.intent).setup().get()
        waitUntil("the stored login") { loginActivity.isFinishing }
        val result = shadowOf(loginActivity)
        // The login screen's result code and intent are handed back to MainActivity as its
        // activity result, after which the post must be saved.
        shadowOf(main).receiveResult(login.intent, result.resultCode, result.resultIntent)
        assertSavedAndShown(main, "CprivateGarden01")
    }
}
