/*
 * Checks round trips through RoomDbs on an in-memory database that allows main-thread queries, so
 * each DAO call returns at once and nothing outlives close. A saved post is inserted, found by
 * postId, compared field by field and deleted. A recently visited item gets its account URL from
 * the user name. An InstagramUser is stored after encrypt and read back through decrypt.
 */
package com.mibevel.instasaver.downloadinstagramvideo.room

import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.velvolor.instaparsingengine.LinkParseResult
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import testsupport.AppTest

class DatabaseTest : AppTest() {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), RoomDbs::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun savedPostRoundTrips() {
        // The LinkParseResult arguments are positional. The last one is the postId that
        // findPostsByPostId looks up.
        val post = LinkParseResult("https://www.instagram.com/p/CmixedPost1/", mutableListOf("sea_friend"),
            mutableListOf("https://www.instagram.com/media/waves.mp4"), mutableListOf("https://www.instagram.com/media/sunset_beach.jpg"),
            mutableListOf("travel_nomad_1.jpg"), mutableListOf("travel_nomad_2.mp4"), true, "Weekend #travel", "travel_nomad",
            "https://www.instagram.com/media/travel_nomad_pic.jpg", "p/CmixedPost1/")
        // postPath is set outside the constructor, and it is compared along with the other fields.
        post.postPath = "/sdcard/Download/InstaSaver"
        db.savedPostsDao().insertNewPost(post)
        val stored = db.savedPostsDao().findPostsByPostId("p/CmixedPost1/").single()
        assertEquals(listOf(post.originalUrl, post.tags, post.videoUrls, post.photoUrls, post.photoUrlsFileNames, post.videoUrlsFileNames,
            post.isBatch, post.caption, post.userName, post.profileUrl, post.postPath),
            listOf(stored.originalUrl, stored.tags, stored.videoUrls, stored.photoUrls, stored.photoUrlsFileNames, stored.videoUrlsFileNames,
                stored.isBatch, stored.caption, stored.userName, stored.profileUrl, stored.postPath))
        // A positive id shows that the row got an assigned key. The stored copy, which carries
        // that key, is the one deleted.
        assertTrue(stored.id > 0)
        db.savedPostsDao().delete(stored)
        assertTrue(db.savedPostsDao().getAll().isEmpty())
    }

    @Test
    fun recentlyVisitedItemRoundTrips() {
        val post = LinkParseResult(userName = "chef_anna", profileUrl = "https://www.instagram.com/media/chef_anna_pic.jpg")
        db.recentsUserDao().insertNewRecentlyVisitedItem(RecentsVisitedItem(post))
        val stored = db.recentsUserDao().findByUsername("chef_anna").single()
        // The account URL is built from the user name. The profile picture URL is kept separately
        // as accountProfileUrl.
        assertEquals("https://www.instagram.com/chef_anna/?hl=en", stored.accountUrl)
        assertEquals(post.profileUrl, stored.accountProfileUrl)
        db.recentsUserDao().deleteAll()
        assertTrue(db.recentsUserDao().getAllOnly().isEmpty())
    }

    @Test
    fun userIsStoredEncryptedAndDecryptsBack() {
        val user = InstagramUser()
        user.userName = "travel_nomad"
        user.userId = "1234567890"
        user.sessinId = "sess-abc123"
        user.encrypt()
        db.instagramUserDao().insertInstagramUser(user)
        val stored = db.instagramUserDao().getAll().single()
        // The stored id and session differ from the plain values. decrypt restores all three
        // fields, including the user name.
        assertNotEquals("1234567890", stored.userId)
        assertNotEquals("sess-abc123", stored.sessinId)
        stored.decrypt()
        assertEquals(listOf("travel_nomad", "1234567890", "sess-abc123"), listOf(stored.userName, stored.userId, stored.sessinId))
    }
}
