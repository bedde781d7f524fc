/*
 * Robolectric tests of the Downloads tab, where saved posts appear in a photo tab and a video tab,
 * as grid cells or list rows. saved() downloads links through Home and waits until the two tabs
 * hold every stored post. popup() and listRow() then reach each action of a post, either from the
 * first grid cell's popup menu or from the first list row's buttons. The tests check the
 * clipboard, the intents started, the dialogs and the database. The three links are three posts: a
 * mixed one by travel_nomad and a photo by city_walker, both on the photo tab, and a video by
 * chef_anna.
 */
package app.media

import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.OpenableColumns
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScrollBinding
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity
import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity
import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter
import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter.GridItemViewHolder
import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter.ListItemViewHolder
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.velvolor.instaparsingengine.LinkParseResult
import org.junit.Assert.*
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testsupport.*
import java.io.File

/**
 * A fixed screen keeps the grids laid out the same way on every run.
 * findViewHolderForAdapterPosition only finds holders that are laid out, and the tests read
 * positions 0 and 1.
 */
@Config(qualifiers = "w400dp-h800dp")
class DownloadsTabTest : AppTest() {
    companion object {
        @get:ClassRule @JvmStatic val server = StandInServer()

        const val MIXED = "https://www.instagram.com/p/CmixedPost1/?igshid=a"
        const val PHOTO = "https://www.instagram.com/p/CphotoOne11/?igshid=a"
        const val VIDEO = "https://www.instagram.com/reel/CvideoOne11/?igshid=a"
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val MainActivity.photoTab get() = photos.recyclerView
    private val MainActivity.videoTab get() = videos.recyclerView!!
    /**
     * User names in adapter order, so order checks read newest first.
     */
    private val RecyclerView.data get() = (adapter as DataAdapter).data.map { it.userName }
    /**
     * The text of the clipboard's first item; throws when nothing was copied.
     */
    private val clip get() = app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text.toString()

    /** Starts the app, saves each link through the Home tab and waits until the Downloads tab shows them. */
    private fun saved(vararg links: String): MainActivity {
        downloadsUnderExternalStorage()
        val main = startMain().get()
        // Each link must finish downloading before the next one starts.
        for (link in links) assertEquals(main.getString(R.string.download_complete), main.download(link))
        main.getBinding().navigationMenuBottom.selectedItemId = R.id.downloads
        // Every post sits in exactly one tab, so the two item counts add up to the table's row
        // count. With no links, both adapters must exist and be empty.
        val rows = offMain { savedPostsDao().getAll() }.size
        waitUntil("the saved posts in the tabs") {
            main.photoTab.adapter != null && main.videoTab.adapter != null && main.photoTab.adapter!!.itemCount + main.videoTab.adapter!!.itemCount == rows
        }
        return main
    }

    /**
     * Index 0 is the photo tab and 1 the video tab.
     */
    private fun MainActivity.showTab(index: Int) = downloads.binding.tabs.getTabAt(index)!!.select().also { settle() }

    /**
     * Throws unless exactly one stored post has this user name.
     */
    private fun post(user: String) = offMain { savedPostsDao().getAll() }.single { it.userName == user }

    /** Opens the menu of the grid's first cell and taps one of its items. */
    private fun popup(tab: RecyclerView, item: ScrollBinding.() -> View) {
        // Only the first cell is used, so each test arranges which post is newest in that tab.
        val cell = tab.findViewHolderForAdapterPosition(0) as GridItemViewHolder
        cell.menuButton.performClick().also { settle(1) }
        assertTrue(cell.popupWindow.isShowing)
        // In these tests the first container copies the caption, the second deletes, the third
        // copies tags, the fourth opens Instagram, the fifth reposts and the sixth shares.
        cell.binding.item().performClick().also { settle() }
        assertFalse(cell.popupWindow.isShowing)
    }

    /** Switches the tabs to the list and gives the first row of this one. */
    private fun MainActivity.listRow(tab: RecyclerView): ListItemViewHolder {
        // The icon switches both tabs at once, so a second call would turn them back into grids.
        getBinding().gridListSwitchImv.performClick().also { settle() }
        return tab.findViewHolderForAdapterPosition(0) as ListItemViewHolder
    }

    /** The chooser started last sends these saved files of the post, each through the FileProvider. */
    private fun assertSends(action: String, type: String, post: LinkParseResult, names: List<String>): Intent {
        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the intent being sent in EXTRA_INTENT.
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(action, sent.action)
        assertEquals(type, sent.type)
        // SEND carries one Uri; SEND_MULTIPLE carries a list of them.
        val uris = if (action == Intent.ACTION_SEND) listOf(sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)
            else sent.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(names.size, uris.size)
        // zip pairs Uris and file names by position, so the files must be sent in the order of
        // names.
        for ((uri, file) in uris.zip(names.map { File(post.postPath, it) })) {
            // Each Uri must use the app's FileProvider authority, the package name plus .provider.
            // The provider's display name and size must match the file on disk.
            assertEquals("${app.packageName}.provider", uri.authority)
            app.contentResolver.query(uri, null, null, null, null)!!.use {
                assertTrue(it.moveToFirst())
                assertEquals(file.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
                assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
            }
        }
        return sent
    }

    private fun confirmDelete(confirm: Boolean) {
        // Delete first shows a MaterialDialog: POSITIVE confirms and NEGATIVE cancels.
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertTrue(dialog.isShowing)
        dialog.getActionButton(if (confirm) WhichButton.POSITIVE else WhichButton.NEGATIVE).performClick()
        settle()
    }

    @Test
    fun emptyTabsShowTheirNoDataText() {
        // With no links, both tabs show no_data_found.
        val main = saved()
        for (tab in listOf(main.photos.oDataTextView, main.videos.oDataTextView!!)) {
            assertEquals(View.VISIBLE, tab.visibility)
            assertEquals(main.getString(R.string.no_data_found), tab.text.toString())
        }
    }

    @Test
    fun j6SavedPostsAreBrowsedNewestFirstAndAgainAfterRestart() {
        val controller = startMain()
        controller.get().apply {
            // Saved in the order MIXED, VIDEO, PHOTO, so city_walker's photo is newest and heads
            // the photo tab.
            for (link in listOf(MIXED, VIDEO, PHOTO)) download(link)
            waitUntil("the posts at the top") { photoTab.data == listOf("city_walker", "travel_nomad") && videoTab.data == listOf("chef_anna") }
        }
        // After destroy, a fresh activity rebuilds the tabs from the database in the same order.
        controller.pause().stop().destroy()
        val main = saved()
        assertEquals(listOf("city_walker", "travel_nomad"), main.photoTab.data)
        assertEquals(View.INVISIBLE, main.photos.oDataTextView.visibility)
        // Position 0 is the photo post and position 1 the mixed post.
        val (photo, mixed) = (0..1).map { main.photoTab.findViewHolderForAdapterPosition(it) as GridItemViewHolder }
        assertEquals("city_walker", photo.userNameView.text.toString())
        // batch mark on the post of several files; the media type mark on videos only
        assertEquals(listOf(View.INVISIBLE, View.VISIBLE), listOf(photo, mixed).map { it.batchImageView.visibility })
        assertEquals(View.INVISIBLE, mixed.mediaTypeImageView.visibility)
        // The cover image loads asynchronously.
        waitUntil("the cover") { photo.mediaView.drawable != null }

        main.showTab(1)
        val video = main.videoTab.findViewHolderForAdapterPosition(0) as GridItemViewHolder
        assertEquals("chef_anna", video.userNameView.text.toString())
        // The video cell shows the media-type mark, and the video tab hides its no-data text.
        assertEquals(listOf(View.VISIBLE, View.INVISIBLE), listOf(video.mediaTypeImageView.visibility, main.videos.oDataTextView!!.visibility))
    }

    @Test
    fun j7GridListIconSwitchesBothTabs() {
        val main = saved(MIXED, VIDEO)
        val icon = main.getBinding().gridListSwitchImv
        // Three passes with a click after each: grid, then list, then grid again.
        for (list in listOf(false, true, false)) {
            // The icon shows ic_grid_view in grid mode and ic_list in list mode.
            assertEquals(if (list) R.drawable.ic_list else R.drawable.ic_grid_view, shadowOf(icon.drawable).createdFromResId)
            for (index in 0..1) {
                main.showTab(index)
                val tab = if (index == 0) main.photoTab else main.videoTab
                // A GridLayoutManager marks grid mode; any other manager means the list.
                assertEquals(!list, tab.layoutManager is GridLayoutManager)
                assertEquals(if (list) ListItemViewHolder::class else GridItemViewHolder::class, tab.findViewHolderForAdapterPosition(0)!!::class)
            }
            icon.performClick()
            settle()
        }
    }

    @Test
    fun j9HashtagsAndTaggedUsersAreCopied() {
        val main = saved(MIXED, VIDEO)
        // Position 0 of the photo tab is travel_nomad's mixed post, since the video post goes to
        // the other tab.
        popup(main.photoTab) { thirdContainer }
        assertEquals(main.getString(R.string.tagsCopiedToClipboard), ShadowToast.getTextOfLatestToast())
        // The clipboard holds exactly what getAllTagsFromCaptionAndMentions returns, with both
        // mentions and hashtags.
        assertEquals(post("travel_nomad").getAllTagsFromCaptionAndMentions(), clip)
        assertTrue(clip, listOf("sea_friend", "sun_lover", "#travel", "#beach").all { it in clip })

        main.showTab(1)
        // The list row's hashTagView does the same for the video post.
        main.listRow(main.videoTab).hashTagView.performClick()
        assertTrue(clip, listOf("pasta_fan", "#food", "#homemade").all { it in clip })
    }

    @Test
    fun j10CaptionIsCopied() {
        val main = saved(MIXED, VIDEO)
        popup(main.photoTab) { firstContainer }
        assertEquals(main.getString(R.string.captionHadBeenCopied), ShadowToast.getTextOfLatestToast())
        assertEquals(post("travel_nomad").caption, clip)

        main.showTab(1)
        main.listRow(main.videoTab).captionsView.performClick()
        // The caption is copied whole, hashtags included.
        assertEquals("Pasta night #food #homemade", clip)
    }

    @Test
    fun j11PostOpensInInstagramOrToastsWhenItIsMissing() {
        val main = saved(PHOTO)
        // With checkActivities(true), starting an intent that no activity matches throws as on a
        // device. The missing app therefore gives the toast and records no started activity.
        shadowOf(app).checkActivities(true)
        popup(main.photoTab) { fourthContainer }
        assertEquals(main.getString(R.string.noInstagramInstalled), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)

        val instagram = ComponentName("com.instagram.android", "Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(instagram)
            // An Instagram activity that accepts https VIEW intents is added to the package
            // manager.
            addIntentFilterForActivity(instagram, IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https") })
        }
        main.listRow(main.photoTab).instaView.performClick()
        val open = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, open.action)
        assertEquals("com.instagram.android", open.`package`)
        // The post's originalUrl is opened in Instagram's package.
        assertEquals(post("city_walker").originalUrl, open.dataString)
    }

    @Test
    fun j12MediaAreSharedThroughTheFileProvider() {
        val main = saved(MIXED, VIDEO)
        val mixed = post("travel_nomad")
        popup(main.photoTab) { sixthContainer }
        val share = assertSends(Intent.ACTION_SEND_MULTIPLE, "image/*", mixed, mixed.photoUrlsFileNames)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith(main.getString(R.string.i_have_used_following_app)))

        main.showTab(1)
        main.listRow(main.videoTab).shareView.performClick()
        val video = post("chef_anna")
        assertSends(Intent.ACTION_SEND_MULTIPLE, "video/*", video, video.videoUrlsFileNames)
    }

    @Test
    fun j13FirstMediaIsRepostedToInstagram() {
        val main = saved(MIXED, VIDEO)
        val mixed = post("travel_nomad")
        popup(main.photoTab) { fifthContainer }
        // Repost sends only the first photo, with SEND, addressed to Instagram's package.
        val photo = assertSends(Intent.ACTION_SEND, "image/*", mixed, mixed.photoUrlsFileNames.take(1))
        assertEquals("com.instagram.android", photo.`package`)

        main.showTab(1)
        main.listRow(main.videoTab).repostView.performClick()
        val video = post("chef_anna")
        // With SEND, assertSends expects one file, so the video post holds exactly one video.
        assertEquals("com.instagram.android", assertSends(Intent.ACTION_SEND, "video/*", video, video.videoUrlsFileNames).`package`)
    }

    @Test
    fun j14DeleteAsksThenRemovesThePostAndKeepsRecentAccounts() {
        val main = saved(MIXED, PHOTO, VIDEO)
        // Three posts by three accounts give three recent rows.
        val recents = offMain { recentsUserDao().getAllOnly() }.map { it.accountName }.sorted()
        assertEquals(3, recents.size)

        popup(main.photoTab) { secondContainer }
        // Cancelling keeps both cells, in order.
        confirmDelete(false)
        assertEquals(listOf("city_walker", "travel_nomad"), main.photoTab.data)
        popup(main.photoTab) { secondContainer }
        confirmDelete(true)
        // Confirming removes city_walker, the first cell.
        waitUntil("the cell gone") { main.photoTab.data == listOf("travel_nomad") }
        assertEquals(View.INVISIBLE, main.photos.oDataTextView.visibility)

        // The list row's delete also asks before removing anything.
        main.listRow(main.photoTab).deleteView.performClick()
        confirmDelete(true)
        // Both the adapter's items and the laid-out children must be gone.
        waitUntil("the row gone") { main.photoTab.adapter!!.itemCount == 0 && main.photoTab.childCount == 0 }
        assertEquals(View.VISIBLE, main.photos.oDataTextView.visibility)
        assertEquals(listOf("chef_anna"), offMain { savedPostsDao().getAll() }.map { it.userName })
        assertEquals(listOf("chef_anna"), main.videoTab.data)
        // Deleting posts leaves the recent accounts untouched.
        assertEquals(recents, offMain { recentsUserDao().getAllOnly() }.map { it.accountName }.sorted())
    }

    @Test
    fun deletingTheLastPostOfATabEmptiesIt() {
        val main = saved(VIDEO)
        main.showTab(1)
        // A single video hides the video tab's no-data text.
        assertEquals(View.INVISIBLE, main.videos.oDataTextView!!.visibility)
        popup(main.videoTab) { secondContainer }
        confirmDelete(true)
        waitUntil("the tab empty") { main.videoTab.adapter!!.itemCount == 0 && main.videoTab.childCount == 0 }
        assertEquals(View.VISIBLE, main.videos.oDataTextView!!.visibility)
        // Deleting the last post also leaves the table empty.
        assertTrue(offMain { savedPostsDao().getAll() }.isEmpty())
    }

    @Test
    fun postChangedInTheViewerIsUpdatedInPlace() {
        val main = saved(PHOTO, MIXED)
        (main.photoTab.findViewHolderForAdapterPosition(0) as GridItemViewHolder).mediaView.performClick()
        // Tapping the cover starts PostActivity for a result, with the post in the "post" extra.
        val viewer = shadowOf(main).nextStartedActivityForResult
        assertEquals(PostActivity::class.java.name, viewer.intent.component!!.className)
        // The viewer hands back its own copy of the post, without the photo deleted there
        val changed = (viewer.intent.getSerializableExtra("post") as LinkParseResult).let {
            // postPath is set on the copy by hand, since it is not among copy's parameters.
            it.copy(photoUrls = it.photoUrls.take(1).toMutableList(), photoUrlsFileNames = it.photoUrlsFileNames.take(1).toMutableList())
                .apply { postPath = it.postPath }
        }
        // The changed post comes back under updatedFileStoreData with RESULT_OK.
        shadowOf(main).receiveResult(viewer.intent, Activity.RESULT_OK, Intent().putExtra("updatedFileStoreData", changed))
        waitUntil("the post updated") { (main.photoTab.adapter as DataAdapter).data[0].photoUrls.size == 1 }
        // The post is updated where it stands: travel_nomad, the newest, stays first.
        assertEquals(listOf("travel_nomad", "city_walker"), main.photoTab.data)
        // The stored row takes the shortened file-name list too.
        assertEquals(changed.photoUrlsFileNames, post("travel_nomad").photoUrlsFileNames)
    }
}
