/*
 * Drives the saved-post viewer end to end under Robolectric. Each test downloads one or more posts
 * through the StandInServer, restarts MainActivity so the Downloads grid loads them, and taps a
 * grid cell to capture the PostActivity start request. The viewer is built from that captured
 * intent, swiped with fake drags, and its buttons are pressed. Results it sets are handed back to
 * MainActivity with receiveResult, so the grid and the savedPostsDao rows can be checked. The
 * video tests also build VideoViewActivity from the viewer's own start request, so a result
 * travels from that screen to the viewer and then to the grid, in that order.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.google.android.exoplayer2.Player
import com.google.android.material.tabs.TabLayout
import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter
import com.mibevel.instasaver.downloadinstagramvideo.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.AppTest
import testsupport.StandInServer
import testsupport.download
import testsupport.downloadsUnderExternalStorage
import testsupport.downloads
import testsupport.offMain
import testsupport.photos
import testsupport.settle
import testsupport.startMain
import testsupport.videos
import testsupport.waitUntil
import java.io.File

/** On a phone-sized screen, where the Downloads tab has room for its grid below the ads. */
@Config(qualifiers = "w400dp-h800dp")
class PostViewerTest : AppTest() {
    /**
     * A class rule, so one server serves every test in the class. From what the tests assert,
     * MIXED yields two photos then one video, PHOTO one photo, VIDEO one video and CLIPS two
     * videos.
     */
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServer()

        const val MIXED = "https://www.instagram.com/p/CmixedPost1/?igshid=a"
        const val PHOTO = "https://www.instagram.com/p/CphotoOne11/?igshid=a"
        const val VIDEO = "https://www.instagram.com/reel/CvideoOne11/?igshid=a"
        const val CLIPS = "https://www.instagram.com/p/CtwoClips01/?igshid=a"
    }

    /**
     * Holds what openSaved produced: the activity that takes results, the exact intent it started,
     * and the viewer built from that intent. receiveResult needs that same intent to find its
     * request code.
     */
    class Opened(val main: MainActivity, val request: Intent, val viewer: PostActivity)

    /**
     * These extension getters read a fragment's grid and the viewer's counter text, which the
     * tests compare with strings such as "2/3".
     */
    private val Fragment.grid get() = requireView().findViewById<RecyclerView>(R.id.recyclerView)
    private val PostActivity.counter get() = binding.counterTv.text.toString()
    /**
     * ViewPager2 keeps its pages in an inner RecyclerView, its first child, so page i is looked up
     * there. The !! fails the test if that page has not been laid out.
     */
    private fun PostActivity.page(i: Int): View =
        (binding.viewPager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(i)!!.itemView

    /**
     * Saves the links with the download job, starts the app again, and on the Downloads tab (its
     * Videos tab when videoTab) taps the last cell, the oldest post, which opens the viewer.
     */
    private fun openSaved(videoTab: Boolean, vararg links: String): Opened {
        // Runs before the first startMain, so both app starts use the same download location.
        downloadsUnderExternalStorage()
        val first = startMain()
        links.forEach { first.get().download(it) }
        // The first activity is taken down fully, so the second start loads the saved posts
        // afresh, as after an app restart.
        first.pause().stop().destroy()
        val main = startMain().get()
        main.getBinding().navigationMenuBottom.findViewById<View>(R.id.downloads).performClick()
        // Tab index 1 is the Videos tab. It is selected before settle, so the grid that shows is
        // the one waited on.
        if (videoTab) main.downloads.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!.select()
        settle()
        val grid = (if (videoTab) main.videos else main.photos).grid
        // The oldest post is the last cell. For example, saving MIXED then PHOTO puts MIXED at
        // position 1, which is links.size - 1.
        waitUntil("the saved posts' cells") { grid.findViewHolderForAdapterPosition(links.size - 1) != null }
        (grid.findViewHolderForAdapterPosition(links.size - 1) as DataAdapter.GridItemViewHolder).mediaView.performClick()
        // Robolectric does not start the viewer itself. The intent MainActivity asked for is taken
        // and built into a PostActivity by hand, and settle then lets its pages load.
        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(PostActivity::class.java.name, request.component!!.className)
        return Opened(main, request, Robolectric.buildActivity(PostActivity::class.java, request).setup().get().also { settle() })
    }

    private fun swipeLeft(viewer: PostActivity) {
        val pager = viewer.binding.viewPager
        pager.beginFakeDrag()
        // A drag of 60% of the pager's width is past the halfway point, so endFakeDrag moves on to
        // the next page rather than snapping back.
        pager.fakeDragBy(-pager.width * 0.6f)
        pager.endFakeDrag()
        settle()
    }

    private fun confirmDelete() {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(WhichButton.POSITIVE).performClick()
        settle()
    }

    @Test
    fun savedMixedPostOpensAtItsFirstItemAndSwipesThroughAll() {
        // The mixed post is the grid's second cell: the viewer still opens at the post's first item.
        val viewer = openSaved(false, MIXED, PHOTO).viewer
        // The mixed post counts three items. Its first page is a photo, so the play label is
        // hidden there, while the third page, the video, shows it.
        assertTrue(viewer.post.originalUrl!!.contains("CmixedPost1"))
        assertEquals("1/3", viewer.counter)
        assertEquals(View.GONE, viewer.page(0).findViewById<View>(R.id.playTv).visibility)
        swipeLeft(viewer)
        assertEquals("2/3", viewer.counter)
        swipeLeft(viewer)
        assertEquals("3/3", viewer.counter)
        assertEquals(View.VISIBLE, viewer.page(2).findViewById<View>(R.id.playTv).visibility)
    }

    @Test
    fun actionsActOnThePostAndTheItemShown() {
        val viewer = openSaved(false, MIXED).viewer
        val clipboard = viewer.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        viewer.binding.btnCaption.performClick()
        // The caption and tags buttons copy to the clipboard. The tags text holds both a mention
        // and a caption hashtag.
        assertEquals(viewer.post.caption, clipboard.primaryClip!!.getItemAt(0).text.toString())
        viewer.binding.btnTags.performClick()
        val tags = clipboard.primaryClip!!.getItemAt(0).text.toString()
        assertTrue(tags, tags.contains("sea_friend") && tags.contains("#beach"))
        viewer.binding.btnOpenInsta.performClick()
        val open = shadowOf(viewer).nextStartedActivity
        // Open in Instagram targets the Instagram package with the post link exactly as saved,
        // query string included.
        assertEquals("com.instagram.android", open.`package`)
        assertEquals(MIXED, open.dataString)

        // On the video page, the item shared and reposted is that video.
        swipeLeft(viewer); swipeLeft(viewer)
        // Two swipes reach the third item, which is the post's only video. Share and repost must
        // both point to that file name.
        val shown = viewer.post.videoUrlsFileNames.single()
        viewer.binding.btnShare.performClick()
        // Share and repost start a chooser whose EXTRA_INTENT carries the actual send intent, so
        // the type and stream are read from that inner intent.
        val share = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("video/*", share.type)
        assertTrue(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(shown))
        viewer.binding.btnRepost.performClick()
        val repost = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("com.instagram.android", repost.`package`)
        assertTrue(repost.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(shown))
    }

    @Test
    fun repostOfTheSecondClipSendsThatClip() {
        val viewer = openSaved(true, CLIPS).viewer
        swipeLeft(viewer)
        assertEquals("2/2", viewer.counter)
        // After one swipe the second clip is shown, and its file name is index 1 of
        // videoUrlsFileNames.
        val second = viewer.post.videoUrlsFileNames[1]
        viewer.binding.btnRepost.performClick()
        val repost = shadowOf(viewer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(repost.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(second))

        // The same from the video screen of that clip
        viewer.page(1).findViewById<View>(R.id.playTv).performClick()
        // VideoViewActivity is built from the intent the viewer started for the second page, so
        // its repost must send the same clip.
        val screen = Robolectric.buildActivity(VideoViewActivity::class.java, shadowOf(viewer).nextStartedActivityForResult.intent).setup().get()
        screen.binding.repostBtn.performClick()
        val fromScreen = shadowOf(screen).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(fromScreen.getParcelableExtra<Uri>(Intent.EXTRA_STREAM).toString().endsWith(second))
    }

    @Test
    fun deletingTheItemShownRemovesItsFileAndUpdatesTheGrid() {
        val opened = openSaved(false, MIXED)
        val viewer = opened.viewer
        swipeLeft(viewer); swipeLeft(viewer)
        // The video page's file is noted before deleting. After confirmation only that file is
        // gone, the photos remain, and the pager drops from three items to two, with the counter
        // showing 1/2.
        val video = File(viewer.post.postPath, viewer.post.videoUrlsFileNames.single())
        viewer.binding.btnDelete.performClick()
        confirmDelete()
        assertFalse(video.exists())
        assertEquals(2, viewer.binding.viewPager.adapter!!.itemCount)
        assertEquals("1/2", viewer.counter)
        assertTrue(viewer.post.photoUrlsFileNames.all { File(viewer.post.postPath, it).exists() })

        val result = shadowOf(viewer)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        // The viewer's OK result is handed to MainActivity as if the viewer had finished. The row
        // changes off the main thread, so the test waits on the row instead of asserting at once.
        shadowOf(opened.main).receiveResult(opened.request, result.resultCode, result.resultIntent)
        waitUntil("the updated row") { offMain { savedPostsDao().getAll() }.singleOrNull()?.videoUrlsFileNames?.isEmpty() == true }
        assertEquals(2, offMain { savedPostsDao().getAll() }.single().photoUrlsFileNames.size)
        val shown = (opened.main.photos.grid.adapter as DataAdapter).data.single()
        // The grid's single cell now reports two photos and no videos.
        assertEquals(listOf(2, 0), listOf(shown.photoUrlsFileNames.size, shown.videoUrlsFileNames.size))
    }

    @Test
    fun videoDeletedOnTheVideoScreenLeavesTheGrid() {
        val opened = openSaved(true, VIDEO)
        val viewer = opened.viewer
        assertEquals("1/1", viewer.counter)
        viewer.page(0).findViewById<View>(R.id.playTv).performClick()
        val play = shadowOf(viewer).nextStartedActivityForResult
        assertEquals(VideoViewActivity::class.java.name, play.intent.component!!.className)
        val screen = Robolectric.buildActivity(VideoViewActivity::class.java, play.intent).setup().get()
        // Delete is pressed only after the player reports STATE_READY, so the deletion comes from
        // a screen that is playing.
        waitUntil("the video to play") { screen.player!!.playbackState == Player.STATE_READY }
        val file = File(viewer.post.postPath, viewer.post.videoUrlsFileNames.single())
        screen.binding.deleteBtn.performClick()
        confirmDelete()
        assertFalse(file.exists())
        // Deleting on the video screen finishes it with RESULT_OK and itemDeleted set to true.
        assertTrue(screen.isFinishing)
        val fromScreen = shadowOf(screen)
        assertEquals(Activity.RESULT_OK, fromScreen.resultCode)
        assertTrue(fromScreen.resultIntent.getBooleanExtra("itemDeleted", false))

        // Passing that result to the viewer empties its pager, because the post's only item is
        // gone. The viewer's own result then takes the post out of the grid and out of the
        // database.
        shadowOf(viewer).receiveResult(play.intent, fromScreen.resultCode, fromScreen.resultIntent)
        settle()
        assertEquals(0, viewer.binding.viewPager.adapter!!.itemCount)
        shadowOf(opened.main).receiveResult(opened.request, shadowOf(viewer).resultCode, shadowOf(viewer).resultIntent)
        waitUntil("the post to leave the grid") { opened.main.videos.grid.adapter!!.itemCount == 0 }
        assertTrue(offMain { savedPostsDao().getAll() }.isEmpty())
    }
}
