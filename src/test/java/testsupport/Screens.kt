/*
 * Drives the app as a user would in Robolectric tests: start MainActivity, find its fragments,
 * type a link, tap download, read the status and close ads. The app works on real background
 * threads while the main looper runs only when told, so each step ends in settle(), and
 * waitUntil() repeats it until a condition holds; offMain() runs Room calls on a new thread.
 */
package testsupport

import android.os.Environment
import android.os.Looper
import app.download.HomeFragment
import app.media.DownloadsFragment
import app.media.PhotosFragment
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.Fragments.VideosFragment
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.room.RoomDbs
import app.download.database.DatabaseClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import java.time.Duration

/** Runs the main looper and lets the app's worker threads (network, database, files) catch up. */
fun settle(rounds: Int = 4) = repeat(rounds) {
    // Runs main-looper tasks due within 100 ms of fake time; the real sleep gives background
    // threads time to post their results.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    Thread.sleep(50)
}

/** Settles until the condition holds, or fails after about 20 seconds. */
fun waitUntil(what: String, condition: () -> Boolean) {
    repeat(200) {
        if (condition()) return
        settle(1)
    }
    throw AssertionError("timed out waiting for $what")
}

/** Closes the ad or dialog on top, as the user would. */
fun closeDialog() {
    // Only the newest dialog is closed; with none, or one already hidden, nothing happens.
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.dismiss()
    settle()
}

/**
 * As on a phone, the Download folder lies under the external storage root that the app's
 * FileProvider shares from (Robolectric keeps the two apart).
 */
fun downloadsUnderExternalStorage() = ShadowEnvironment.setExternalStorageDirectory(
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).parentFile!!.toPath())

fun startMain(): ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().also { settle() }

/**
 * single() fails when the fragment is missing or there twice; photos and videos live in the
 * Downloads fragment's child manager.
 */
val MainActivity.home get() = supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
val MainActivity.downloads get() = supportFragmentManager.fragments.filterIsInstance<DownloadsFragment>().single()
val MainActivity.photos get() = downloads.childFragmentManager.fragments.filterIsInstance<PhotosFragment>().single()
val MainActivity.videos get() = downloads.childFragmentManager.fragments.filterIsInstance<VideosFragment>().single()

val database: RoomDbs get() = DatabaseClient.getInstance(RuntimeEnvironment.getApplication()).database

/** Runs a database call off the main thread, where Room allows it. */
fun <T> offMain(block: RoomDbs.() -> T): T {
    var result: Result<T>? = null
    // join() makes the thread's write to result visible here, and getOrThrow() rethrows on the
    // test thread any exception the call threw.
    Thread { result = runCatching { database.block() } }.apply { start(); join() }
    return result!!.getOrThrow()
}

/** Types the link on the Home tab, taps download and waits for the status to settle on a result. */
fun MainActivity.download(link: String): String {
    val status = home.binding.statusText
    // Blanking the status keeps an earlier download's result from ending the wait at once.
    status.text = ""
    home.binding.linkEditText.setText(link)
    home.binding.downloadButton.performClick()
    val working = listOf("", getString(R.string.fetching_post), getString(R.string.downloading))
    waitUntil("the download of $link") { status.text.toString() !in working }
    settle()
    return home.binding.statusText.text.toString()
}
