/*
 * Runs the app's launcher activity under Robolectric and follows each started activity until
 * MainActivity appears, saving a screenshot of each screen and closing dialogs along the way. With
 * a link property it starts the StandInServer by hand and sends the link to MainActivity as
 * ACTION_SEND text. It then prints the files under Downloads and the saved rows.
 */
package launcher

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.LooperMode
import testsupport.StandInServer
import testsupport.offMain
import testsupport.settle
import java.io.File

/**
 * Starts the app here, with Robolectric as its host (not a test of anything): the launcher activity
 * the manifest names, the way a phone does (Application first), followed to the main screen, with a
 * screenshot of each screen it reaches under target/screens/. With -Dlink=<url> the stand-in
 * Instagram server is started and the link is shared into the running app as another app's
 * "Share to" does.
 *   mvn -B -q test -Dtest=StartApp [-Dlink=https://www.instagram.com/p/CmixedPost1/]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
@LooperMode(LooperMode.Mode.PAUSED)
class StartApp {
    @Test
    fun start() {
        // An empty -Dlink counts as no link, so the server is not started.
        val link = System.getProperty("link")?.takeIf { it.isNotEmpty() }
        // before() and after() are called by hand, since this is not a class rule. after() runs in
        // finally, even when the main screen is never reached.
        val server = link?.let { StandInServer().apply { before() } }
        try {
            val app = RuntimeEnvironment.getApplication()
            val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
            // The class named in the launch intent is built, so whichever activity the manifest
            // marks as the launcher runs first.
            var activity: Activity = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
            screenshot(activity.window.decorView, "1-splash")
            var shot = 1
            // Allows up to 120 rounds. Each round closes a showing dialog, then either settles the
            // looper when nothing new has started, or builds the next activity. For example, a
            // splash screen that starts MainActivity ends the loop on the first round that finds a
            // start.
            repeat(120) {
                shot = closeDialog(shot)
                val next = shadowOf(app).nextStartedActivity
                if (next == null) {
                    settle()
                    return@repeat
                }
                val controller = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup()
                activity = controller.get()
                // The activity is matched by simple class name.
                if (activity.javaClass.simpleName == "MainActivity") {
                    settle(); screenshot(activity.window.decorView, "${++shot}-main")
                    if (link != null) {
                        val share = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link)
                        // newIntent and then resume deliver the share to the running MainActivity,
                        // as Share to from another app would.
                        controller.newIntent(share).resume()
                        // Eighty rounds of settle give the download time to finish, and each round
                        // closes any dialog shown in the meantime.
                        repeat(80) { settle(); shot = closeDialog(shot) }
                        screenshot(activity.window.decorView, "${++shot}-after-share")
                        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).walk()
                            .filter { it.isFile }.forEach { println("saved: $it (${it.length()} bytes)") }
                        offMain { savedPostsDao().getAll() }.forEach { println("stored: ${it.originalUrl} by ${it.userName}") }
                    }
                    return
                }
            }
            error("the main screen was not reached")
        } finally {
            server?.after()
        }
    }

    /** Screenshots a dialog that shows (an ad) and closes it, as the user would. */
    private fun closeDialog(shot: Int): Int {
        val dialog = ShadowDialog.getLatestDialog()
        // Returns the count unchanged when no dialog is showing, so the numbering advances only
        // when a screenshot is saved.
        if (dialog == null || !dialog.isShowing) return shot
        screenshot(dialog.window!!.decorView, "${shot + 1}-dialog")
        dialog.dismiss()
        return shot + 1
    }

    private fun screenshot(view: View, name: String) {
        // Both sizes are raised to at least 1, because createBitmap rejects a zero width or
        // height, which a view that was never laid out has.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative, so screenshots land under the directory the tests run from.
        val file = File("target/screens/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $file")
    }
}
