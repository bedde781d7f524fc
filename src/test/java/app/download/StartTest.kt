/*
 * Tests of the way into the app: from the launcher intent through the first screen to MainActivity
 * on its Home page, and the bottom navigation's switch to the Downloads page. The launcher's
 * activity class is read from the package manager rather than named, so the test follows whatever
 * the manifest declares.
 */
package app.download

import android.app.Activity
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.AppTest
import testsupport.closeDialog
import testsupport.downloads
import testsupport.home
import testsupport.settle
import testsupport.startMain
import testsupport.waitUntil

class StartTest : AppTest() {
    @Test
    fun launcherLeadsToMainScreenOnHomeTab() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Whatever activity the launch intent names is built and set up.
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup()
        var next: android.content.Intent? = null
        waitUntil("the splash screen to open the main screen") {
            // Each poll first closes any dialog in the way, then checks whether the next activity
            // has been started.
            closeDialog()
            next = shadowOf(app).nextStartedActivity
            next != null
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        settle()
        // Page 0 is Home.
        assertEquals(0, main.getBinding().viewPager.currentItem)
        assertTrue(main.home.binding.linkEditText.isShown)
    }

    @Test
    fun bottomNavigationOpensDownloadsTab() {
        val main = startMain().get()
        // Setting selectedItemId acts like a tap on that menu item.
        main.getBinding().navigationMenuBottom.selectedItemId = R.id.downloads
        settle()
        assertEquals(1, main.getBinding().viewPager.currentItem)
        assertTrue(main.downloads.binding.root.isShown)
    }
}
