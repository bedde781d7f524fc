/*
 * Robolectric tests of the login screen that a private post or the settings login row opens for a
 * result. The helpers read the started request, play the login page's WebView callbacks and
 * cookies by hand, and return the user the screen gives back, which the tests then hand to the
 * caller. They check that the stored user is encrypted and reused on a second start, that a
 * main-page load error cancels the login, and that logout deletes the stored user.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.TextView
import app.download.Crypto
import app.media.SettingsBottomSheet
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.getCustomView
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.AppTest
import testsupport.StandInServer
import testsupport.home
import testsupport.offMain
import testsupport.settle
import testsupport.startMain
import testsupport.waitUntil

class LoginTest : AppTest() {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServer()

        /**
         * A private post's link; the class-rule server shows this post only when the session
         * cookies are sent.
         */
        const val PRIVATE = "https://www.instagram.com/p/CprivateGarden01/?igshid=p"
    }

    /** The intent that started the latest login screen, to answer the caller with. */
    private lateinit var request: Intent

    /** Starts the login screen the caller asked for and waits until it has looked for a stored user. */
    private fun startLogin(caller: Activity): InstaLoginActivity {
        // The login screen is requested for a result, so its intent comes from the
        // started-for-result queue of the caller.
        val started = shadowOf(caller).nextStartedActivityForResult
        assertEquals(InstaLoginActivity::class.java.name, started.intent.component!!.className)
        // A fragment's request carries its index in the upper bits.
        assertEquals(InstaLoginActivity.REQUEST_CODE, started.requestCode and 0xffff)
        request = started.intent
        val login = Robolectric.buildActivity(InstaLoginActivity::class.java, started.intent).setup().get()
        // The wait ends in either case: the screen finishes at once when a user is stored, or it
        // shows the prompt when none is.
        waitUntil("the stored user to be looked up") { login.isFinishing || prompt() != null }
        return login
    }

    /** The login prompt, if it is showing. */
    private fun prompt(): MaterialDialog? = (ShadowDialog.getLatestDialog() as? MaterialDialog)
        ?.takeIf { it.isShowing && it.getCustomView().findViewById<TextView>(R.id.loginTextTv) != null }

    /** Taps the prompt's login button; returns the app's client of the login page, which the WebView was told to load. */
    private fun InstaLoginActivity.openLoginPage(): WebViewClient {
        val text = prompt()!!.getCustomView().findViewById<TextView>(R.id.loginTextTv).text.toString()
        assertTrue(text, text.contains(getString(R.string.private_posts_and_stories)))
        prompt()!!.getCustomView().findViewById<Button>(R.id.loginAndDownloadButton).performClick()
        // The button tap does not load the page itself; it only makes the WebView load loginUrl,
        // which is checked here.
        assertEquals(loginUrl, shadowOf(binding.webview).lastLoadedUrl)
        return binding.webview.webViewClient
    }

    /**
     * Instagram's part: the login page loads, the user signs in there, the page's login call sets the
     * session cookies, and the page goes on to the home page, whose resources then load.
     */
    private fun InstaLoginActivity.signInOnPage(client: WebViewClient) {
        val web = binding.webview
        client.onPageStarted(web, loginUrl, null)
        client.onPageFinished(web, loginUrl)
        assertFalse(isFinishing)
        val cookies = CookieManager.getInstance()
        // The three cookies are set for the whole domain before the home page loads, so the client
        // can read the user id and session from them.
        for (cookie in listOf("csrftoken=tok-9", "ds_user_id=1234567890", "sessionid=sess-abc123")) {
            cookies.setCookie("https://www.instagram.com", "$cookie; Domain=.instagram.com; Path=/")
        }
        // Returning true means the client loads homeUrl into the WebView itself.
        assertTrue(client.shouldOverrideUrlLoading(web, homeUrl))
        assertEquals(homeUrl, shadowOf(web).lastLoadedUrl)
        client.onPageStarted(web, homeUrl, null)
        client.onLoadResource(web, "https://www.instagram.com/static/home.js")
        client.onPageFinished(web, homeUrl)
    }

    /**
     * Checks that the screen finished with RESULT_OK and returns the user carried in the result's
     * "user" extra.
     */
    private fun returnedUser(login: InstaLoginActivity): InstagramUser {
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(login).resultCode)
        return shadowOf(login).resultIntent.getSerializableExtra("user") as InstagramUser
    }

    private fun storedUsers() = offMain { instagramUserDao().getAll() }

    @Test
    fun privatePostAsksForLoginThenDownloadsWithTheSession() {
        val main = startMain().get()
        main.home.binding.linkEditText.setText(PRIVATE)
        main.home.binding.downloadButton.performClick()
        settle()
        val login = startLogin(main)
        assertFalse(login.isFinishing)
        login.signInOnPage(login.openLoginPage())

        val user = returnedUser(login)
        waitUntil("the user to be stored") { storedUsers().isNotEmpty() }
        // The returned user holds plain values, while the stored row holds values that differ and
        // decrypt with Crypto back to the same id and session.
        assertEquals("1234567890", user.userId)
        assertEquals("sess-abc123", user.sessinId)
        val row = storedUsers().single()
        assertNotEquals("1234567890", row.userId)
        assertEquals("1234567890", Crypto.decrypt(row.userId))
        assertEquals("sess-abc123", Crypto.decrypt(row.sessinId))

        // The stand-in server shows the private post only with the session's cookies.
        shadowOf(main).receiveResult(request, Activity.RESULT_OK, shadowOf(login).resultIntent)
        waitUntil("the private post to be saved") { offMain { savedPostsDao().getAll() }.any { it.originalUrl!!.contains("CprivateGarden01") } }

        // A second start returns the stored user at once, without the prompt.
        main.home.binding.downloadButton.performClick()
        settle()
        val again = startLogin(main)
        // No prompt shows on the second start; the stored user is returned unchanged.
        assertNull(prompt())
        val stored = returnedUser(again)
        assertEquals("1234567890", stored.userId)
        assertEquals("sess-abc123", stored.sessinId)
    }

    @Test
    fun loadErrorCancelsTheLogin() {
        val main = startMain().get()
        main.home.binding.linkEditText.setText(PRIVATE)
        main.home.binding.downloadButton.performClick()
        settle()
        val login = startLogin(main)
        val client = login.openLoginPage()
        client.onPageStarted(login.binding.webview, login.loginUrl, null)
        // An image of the page that fails to load leaves the login open.
        val image = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("https://www.instagram.com/static/logo.png")
            override fun isForMainFrame() = false
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        client.onReceivedError(login.binding.webview, image, object : WebResourceError() {
            override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND
            override fun getDescription() = "net::ERR_FILE_NOT_FOUND"
        })
        assertFalse(login.isFinishing)
        // The older overload, given loginUrl with a host lookup error, finishes the screen as
        // cancelled, shows the ftoLogin toast and stores no user.
        client.onReceivedError(login.binding.webview, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", login.loginUrl)
        assertTrue(login.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login).resultCode)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(login.getString(R.string.ftoLogin)))
        assertTrue(storedUsers().isEmpty())

        shadowOf(main).receiveResult(request, Activity.RESULT_CANCELED, shadowOf(login).resultIntent)
        // A cancelled result leaves the home screen showing the login_needed status.
        waitUntil("the login notice") { main.home.binding.statusText.text.toString() == main.getString(R.string.login_needed) }
    }

    @Test
    fun settingsLogsInAndOut() {
        val main = startMain().get()
        // Opens the sheet and the settings screen directly because the SettingsTest helpers are
        // private to that class.
        main.getBinding().hamburgerMenuView.performClick()
        settle()
        val sheet = main.supportFragmentManager.fragments.filterIsInstance<SettingsBottomSheet>().single()
        sheet.requireView().findViewById<android.view.View>(R.id.settingLl).performClick()
        val opened = shadowOf(main).nextStartedActivity
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, opened).setup().get()
        // The row's text is set after a lookup of the stored user, so the test waits for it.
        waitUntil("the Login row") { settings.binding.loginLogoutTv.text.toString() == settings.getString(R.string.login) }
        assertEquals(settings.getString(R.string.please_login), settings.binding.logInOutExp.text.toString())

        settings.binding.loginRow.performClick()
        val login = startLogin(settings)
        login.signInOnPage(login.openLoginPage())
        shadowOf(settings).receiveResult(request, Activity.RESULT_OK, shadowOf(login).resultIntent)
        waitUntil("the Logout row") { settings.binding.loginLogoutTv.text.toString() == settings.getString(R.string.logout) }
        assertEquals(1, storedUsers().size)

        // With a user stored, the same row opens a logout dialog; confirming deletes the user,
        // closes the dialog, restores the Login text and shows the user_logout toast.
        settings.binding.loginRow.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.logoutYesTv).performClick()
        waitUntil("the Login row again") { settings.binding.loginLogoutTv.text.toString() == settings.getString(R.string.login) }
        assertTrue(storedUsers().isEmpty())
        assertFalse(dialog.isShowing)
        assertEquals(settings.getString(R.string.user_logout), ShadowToast.getTextOfLatestToast())
    }
}
