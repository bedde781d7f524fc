/*
 * Turns Instagram links into request URLs with a link type, then hands them to parsing calls on
 * app.instagram. mostRecentNormalizedLink sorts a raw link into a DownloadableLink by its path
 * ("/s/", "/stories/", "/p/", "/tv/" or "/reel/"). parse then picks the call from linkType and
 * passes the user id and session id to every type except PUBLIC_PHOTO_VIDEO. calculatePostUniqueId
 * cuts a post id out of the original link and stores it on a LinkParseResult. The object holds no
 * state, so its methods only share data through the DownloadableLink and LinkParseResult passed
 * between them.
 */
package com.velvolor.instaparsingengine

import androidx.annotation.Keep
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.util.zip.GZIPInputStream

@Keep
object Parser {

    /*
     * Reads the whole response body, unzipping it when the content is gzip-encoded.
     */
    @Throws(IOException::class)
    private fun buildResultString(httpconn: HttpURLConnection): String {
        // When the content encoding is "gzip", this reader is replaced by one that reads the
        // connection's input stream through a GZIPInputStream.
        var reader: BufferedReader
        // Get the stream
        reader = BufferedReader(
            InputStreamReader(
                httpconn.inputStream
            )
        )
        if ("gzip" == httpconn.contentEncoding)
            reader = BufferedReader(InputStreamReader(GZIPInputStream(httpconn.inputStream)))

        val result = StringBuffer()
        var nextLine: String

        while (true) {
            // readLine strips line terminators, so the returned string is every line joined with
            // no separators.
            nextLine = reader.readLine() ?: break
            result.append(nextLine)
        }

        return result.toString()
    }

    fun calculatePostUniqueId(link: String, linkParseResult: LinkParseResult) {
        try {
            val beg = link.indexOf("https://www.instagram.com/")
            val beg1 = link.indexOf("https://instagram.com/")
            // beginIndex is the length of the prefix, not its position, so the cut assumes the
            // prefix starts the link; with neither prefix it stays 0 and the whole link is kept.
            var beginIndex = 0
            if (beg > -1)
                beginIndex = "https://www.instagram.com/".length
            else if (beg1 > -1)
                beginIndex = "https://instagram.com/".length

            val postId: String
            // Story media links and links without "igshid" keep everything after the prefix.
            // Other links end just before "igshid".
            if (link.indexOf("story_media") > -1 || link.indexOf("igshid") < 0)
                postId = link.substring(beginIndex)
            else
                postId =
                    link.substring(beginIndex, link.indexOf("igshid"))

            linkParseResult.postId = postId
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception, such as an out-of-range substring, makes the id the original URL
            // instead.
            linkParseResult.postId = linkParseResult.originalUrl
        }

    }

    fun mostRecentNormalizedLink(link: String): DownloadableLink {

        // originalLink is always set, while linkType and downloadLink stay unset for links that
        // don't start with a prefix, for unrecognised paths and after an exception.
        val result = DownloadableLink()
        result.originalLink = link

        try {

            // This trimmed copy shadows the parameter, so originalLink keeps the untrimmed text.
            var link = link.trim()
            val beg = link.indexOf("https://www.instagram.com/")
            val beg1 = link.indexOf("https://instagram.com/")

            if (beg == 0 || beg1 == 0) {

                // is this part of story?
                var tmpIndex = link.indexOf("/s/")
                val webIndex = link.indexOf("/stories/")
                val beginIndex: Int
                if (tmpIndex > -1) {
                    // this is private story
                    tmpIndex += "/s/".length

                    var storyMediaIndex =
                        link.indexOf("story_media_id=", tmpIndex)
                    if (storyMediaIndex > -1) {
                        // found it
                        val mediaIdIndex = storyMediaIndex + "story_media_id=".length
                        val mediaId = link.substring(mediaIdIndex)
                        result.linkType = LinkType.PRIVATE_STORY
                        link = "https://i.instagram.com/api/v1/media/$mediaId/info"
                    } else {
                        // could not find media id... so this link points to a dodgy location
                        return result
                    }
                } else if (webIndex > -1) {
                    // public story link
                    result.linkType = LinkType.PUBLIC_STORY
                } else if (link.indexOf("/p/").also { tmpIndex = it } > -1) {

                    // this can be public or private media post, e.g. photo, video,
                    tmpIndex += "/p/".length

                    // The id ends at the next '/'. A link without one, e.g. ".../p/ABC?igshid=x",
                    // gets it after the id, so the id and the query are cut alike.
                    if (link.indexOf('/', tmpIndex) < 0) link = link.substringBefore('?') + "/"
                    // For ".../p/ABC/?igshid=x" the id is "ABC". Its 3 characters are 13 or fewer,
                    // so the type is PUBLIC_PHOTO_VIDEO. Ids longer than 13 characters become
                    // PRIVATE_PHOTO_VIDEO.
                    val mediaId = link.substring(tmpIndex, link.indexOf('/', tmpIndex))
                    result.linkType =
                        if (mediaId.length > 13) LinkType.PRIVATE_PHOTO_VIDEO else LinkType.PUBLIC_PHOTO_VIDEO
                    // The last '/' is the one after the id, so the example becomes
                    // ".../p/ABC/?__a=1".
                    beginIndex = link.lastIndexOf('/')
                    link = link.substring(0, beginIndex)
                    link += "/?__a=1"
                } else if (link.indexOf("/tv/") > -1 || link.indexOf("/reel/") > -1) {

                    // IGTV and reel links

                    link =
                        link.substring(
                            0,
                            link.lastIndexOf('/')
                        ) + "/?__a=1"
                    result.linkType = LinkType.PUBLIC_PHOTO_VIDEO
                } else {
                    return result
                }

                // Only the recognised branches reach this line. A public story keeps the trimmed
                // link unchanged.
                result.downloadLink = link
            }

        } catch (e: Exception) {
            // After an exception, the partly filled result is still returned.
            e.printStackTrace()
        }

        return result
    }

    fun parse(
        link: DownloadableLink,
        userId: String?,
        sessionId: String?
    ): LinkParseResult? {
        // A null linkType returns null. Every type but PUBLIC_PHOTO_VIDEO throws NullPointerException
        // when userId or sessionId is null.
        var parseResult: LinkParseResult? = null
        when (link.linkType) {

            LinkType.PUBLIC_PHOTO_VIDEO -> parseResult = app.instagram.parsePost(link)
            LinkType.PUBLIC_STORY -> parseResult = app.instagram.parseMediaLink(link, userId!!, sessionId!!)
            LinkType.PRIVATE_PHOTO_VIDEO -> parseResult = app.instagram.parsePostWithSession(link, userId!!, sessionId!!)
            LinkType.PRIVATE_STORY -> parseResult = app.instagram.parseMediaInfo(link, userId!!, sessionId!!)
            null -> {}
        }

        return parseResult
    }

    private fun makeSecureHttpConnection(userUrl: String, userId: String, sessionId: String): String? {

        return app.instagram.fetchPageContent(userUrl, userId, sessionId)
    }

    fun calculatePostUniqueId(
        downloadableLink: DownloadableLink,
        linkParseResult: LinkParseResult
    ) {
        // The non-null assertion throws before the other overload runs, so its fallback does not
        // cover a null originalLink.
        this.calculatePostUniqueId(downloadableLink.originalLink!!, linkParseResult)
    }


    /**
     * Each of these wrappers calls the same app.instagram method as the matching branch of parse,
     * but without checking linkType.
     */
    fun parsePrivatePhotoVideos(
        downloadableLink: DownloadableLink,
        userId: String,
        sessionId: String
    ): LinkParseResult {
        return app.instagram.parsePostWithSession(downloadableLink, userId, sessionId)
    }

    fun parsePrivateStories(
        downloadableLink: DownloadableLink,
        userId: String,
        sessionId: String
    ): LinkParseResult {
        return app.instagram.parseMediaInfo(downloadableLink, userId, sessionId)
    }

    fun parsePublicPhotoVideos(downloadableLink: DownloadableLink): LinkParseResult {
        return app.instagram.parsePost(downloadableLink)
    }

    fun parsePublicStories(
        downloadableLink: DownloadableLink,
        userId: String,
        sessionId: String
    ): LinkParseResult {
        return app.instagram.parseMediaLink(downloadableLink, userId, sessionId)
    }

    fun usersList(userId: String, sessionId: String): List<StoryModelUser> {
        return this.usersList(userId, sessionId)
    }
}
