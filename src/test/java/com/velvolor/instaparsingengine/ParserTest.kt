/*
 * Exercises Parser against the StandInServer. mostRecentNormalizedLink sorts text into a LinkType
 * and a download link, and parse reads the post data behind that link into a LinkParseResult.
 */
package com.velvolor.instaparsingengine

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import testsupport.StandInServer

class ParserTest {
    companion object {
        @get:ClassRule
        @JvmStatic
        val server = StandInServer()
    }

    @Test
    fun normalisesEachKindOfLink() {
        // Post, reel and tv links lose their query and gain ?__a=1, and a missing trailing slash
        // is added. Public story links keep the whole original text. A link carrying
        // story_media_id becomes a media info API URL built from that id. Plain text and other
        // hosts give a null type and a null link.
        val cases = listOf(
            "https://www.instagram.com/p/CmixedPost1/?igshid=abc" to (LinkType.PUBLIC_PHOTO_VIDEO to "https://www.instagram.com/p/CmixedPost1/?__a=1"),
            "https://www.instagram.com/reel/CvideoOne11/?igshid=x" to (LinkType.PUBLIC_PHOTO_VIDEO to "https://www.instagram.com/reel/CvideoOne11/?__a=1"),
            "https://www.instagram.com/tv/CvideoOne11/" to (LinkType.PUBLIC_PHOTO_VIDEO to "https://www.instagram.com/tv/CvideoOne11/?__a=1"),
            "https://www.instagram.com/p/CprivateGarden01/" to (LinkType.PRIVATE_PHOTO_VIDEO to "https://www.instagram.com/p/CprivateGarden01/?__a=1"),
            "https://www.instagram.com/p/CmixedPost1?utm_source=ig_web_copy_link" to (LinkType.PUBLIC_PHOTO_VIDEO to "https://www.instagram.com/p/CmixedPost1/?__a=1"),
            "https://www.instagram.com/stories/travel_nomad/2900000000000000001?igshid=abc" to
                (LinkType.PUBLIC_STORY to "https://www.instagram.com/stories/travel_nomad/2900000000000000001?igshid=abc"),
            "https://instagram.com/s/aGlnaGxpZ2h0?story_media_id=2900000000000000001" to
                (LinkType.PRIVATE_STORY to "https://i.instagram.com/api/v1/media/2900000000000000001/info"),
            "just some text" to (null to null),
            "https://example.com/p/CmixedPost1/" to (null to null)
        )
        for ((text, expected) in cases) {
            val link = Parser.mostRecentNormalizedLink(text)
            assertEquals(text, expected.first, link.linkType)
            assertEquals(text, expected.second, link.downloadLink)
            // originalLink holds the input text unchanged in every case, including when nothing
            // matched.
            assertEquals(text, text, link.originalLink)
        }
    }

    @Test
    fun parsesPostJson() {
        val mixed = Parser.parse(Parser.mostRecentNormalizedLink("https://www.instagram.com/p/CmixedPost1/?igshid=abc"), null, null)!!
        assertEquals(listOf("https://www.instagram.com/media/sunset_beach.jpg", "https://www.instagram.com/media/palm_trees.jpg"), mixed.photoUrls)
        assertEquals(listOf("https://www.instagram.com/media/waves.mp4"), mixed.videoUrls)
        assertTrue(mixed.isBatch)
        assertEquals("Weekend by the sea #travel #beach", mixed.caption)
        assertEquals(listOf("sea_friend", "sun_lover"), mixed.tags)
        assertEquals("travel_nomad", mixed.userName)
        // The expected postId is the path from the normalized link, ending with the ? that
        // precedes the query.
        assertEquals("p/CmixedPost1/?", mixed.postId)
        // Results are equal by postId, and hash alike.
        assertEquals(1, setOf(mixed, LinkParseResult(postId = mixed.postId)).size)
        assertEquals(2, mixed.photoUrlsFileNames.size)
        // Each file name is the user name, an underscore, digits and the media extension. There is
        // one name per media URL.
        assertTrue(mixed.photoUrlsFileNames.all { it.matches(Regex("travel_nomad_\\d+\\.jpg")) })
        assertTrue(mixed.videoUrlsFileNames.single().matches(Regex("travel_nomad_\\d+\\.mp4")))
        // Mentions come first, each followed by \n\r, and then the caption hashtags, each followed
        // by \n.
        assertEquals("sea_friend\n\rsun_lover\n\r#travel\n#beach\n", mixed.getAllTagsFromCaptionAndMentions())

        val photo = Parser.parse(Parser.mostRecentNormalizedLink("https://www.instagram.com/p/CphotoOne11/"), null, null)!!
        assertEquals(listOf("https://www.instagram.com/media/city_lights.jpg"), photo.photoUrls)
        assertTrue(photo.videoUrls.isEmpty() && !photo.isBatch)

        val video = Parser.parse(Parser.mostRecentNormalizedLink("https://www.instagram.com/reel/CvideoOne11/"), null, null)!!
        assertEquals(listOf("https://www.instagram.com/media/cooking.mp4"), video.videoUrls)
        assertTrue(video.photoUrls.isEmpty())
        assertEquals(listOf("pasta_fan"), video.tags)

        // A post without an owner gives a null user name but still yields its photo. Its caption
        // reads Unknown author.
        val noOwner = Parser.parse(Parser.mostRecentNormalizedLink("https://www.instagram.com/p/CnoOwner111/"), null, null)!!
        assertNull(noOwner.userName)
        assertEquals(listOf("https://www.instagram.com/media/secret_garden.jpg"), noOwner.photoUrls)
        assertEquals("Unknown author", noOwner.caption)
    }
}
