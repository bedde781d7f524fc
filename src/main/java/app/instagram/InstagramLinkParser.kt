/*
 * Turns an Instagram post link into a LinkParseResult holding the owner, caption, tags and media
 * URLs, with each URL paired by index to a generated file name. parsePost fetches the graphql JSON
 * with a plain request. parsePostWithSession and parseMediaInfo fetch through fetchPageContent,
 * which sends the caller's user id and session id as cookies. parseMediaLink cuts a media id from
 * the link, points downloadLink at the media-info endpoint and delegates to parseMediaInfo. Every
 * entry point sets originalUrl and then postId first, and later failures are printed and
 * swallowed, so each parser returns whatever it had filled when something broke.
 */
package app.instagram

import com.velvolor.instaparsingengine.DownloadableLink
import com.velvolor.instaparsingengine.LinkParseResult
import org.json.JSONObject
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.ProtocolException
import java.net.URL
import java.util.zip.GZIPInputStream

/**
 * Opens downloadLink with the configured timeout and User-Agent, reads the whole body into one
 * string and fills the result from graphql.shortcode_media. A sidecar post becomes a batch with
 * one entry per child, and any other post gets one photo or one video.
 */
fun parsePost(downloadableLink: DownloadableLink): LinkParseResult {
    val linkParseResult = LinkParseResult()
    // originalUrl must be set before applyPostId, because extractPostId falls back to it as the
    // postId when the link cannot be cut.
    linkParseResult.originalUrl = downloadableLink.originalLink
    applyPostId(downloadableLink, linkParseResult)
    try {
        val httpconn = URL(downloadableLink.downloadLink).openConnection() as HttpURLConnection
        // Only the read timeout is set. No connect timeout is set here, so the connection's
        // default applies.
        httpconn.readTimeout = InstagramConfig.readTimeout
        httpconn.setRequestProperty("User-Agent", InstagramConfig.userAgent)
        httpconn.connect()
        // readLine drops line breaks. That is harmless for JSON, because raw newlines can only sit
        // between tokens.
        val reader = BufferedReader(InputStreamReader(BufferedInputStream(httpconn.inputStream)))
        // 1000 is only the starting capacity, and the builder grows for longer bodies.
        val jsonData = StringBuilder(1000)
        while (true) {
            val line = reader.readLine() ?: break
            jsonData.append(line)
        }
        reader.close()
        // A body without graphql or shortcode_media throws to the outer catch before caption,
        // owner or media are read, leaving only originalUrl and postId.
        val siteJSON = JSONObject(jsonData.toString()).getJSONObject("graphql").getJSONObject("shortcode_media")
        var sidecarJSON: JSONObject? = null
        // Each optional field sits in its own try, so a missing sidecar, caption, owner or tag
        // list does not stop the media from being parsed.
        try {
            // A present edge_sidecar_to_children, even one with no children, sends parsing down
            // the batch branch below, which then adds no media.
            sidecarJSON = siteJSON.getJSONObject("edge_sidecar_to_children")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var captionJSON: JSONObject? = null
        try {
            captionJSON = siteJSON.getJSONObject("edge_media_to_caption")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (captionJSON != null) {
            try {
                // Only the first caption edge is used.
                linkParseResult.caption = captionJSON.getJSONArray("edges").getJSONObject(0).getJSONObject("node").getString("text")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var ownerJSON: JSONObject? = null
        try {
            ownerJSON = siteJSON.getJSONObject("owner")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The owner is read before the media blocks because every generated file name starts with
        // userName.
        if (ownerJSON != null) {
            try {
                // A missing username is ignored silently, and the file names below then start with
                // whatever userName already held.
                linkParseResult.userName = ownerJSON.getString("username")
            } catch (e: Exception) {
            }
            try {
                // profileUrl is read on its own, so it is kept even when username is missing.
                linkParseResult.profileUrl = ownerJSON.getString("profile_pic_url")
            } catch (e: Exception) {
            }
        }
        var taggedUsersJSON: JSONObject? = null
        try {
            taggedUsersJSON = siteJSON.getJSONObject("edge_media_to_tagged_user")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (taggedUsersJSON != null) {
            try {
                val taggedEdges = taggedUsersJSON.getJSONArray("edges")
                var i = 0
                // Each tag edge has its own try, so one malformed edge is skipped and later tags
                // are still collected in order.
                while (i < taggedEdges.length()) {
                    try {
                        val name = taggedEdges.getJSONObject(i).getJSONObject("node").getJSONObject("user").getString("username")
                        linkParseResult.tags.add(name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    i++
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (sidecarJSON != null) {
            try {
                // batch is set before "edges" is read, so it stays true even if the array is
                // missing.
                linkParseResult.isBatch = true
                val childEdges = sidecarJSON.getJSONArray("edges")
                // Children are visited in array order, so photoUrls and videoUrls each keep the
                // carousel order of their own type, but the order between photos and videos is not
                // recorded.
                for (i in 0 until childEdges.length()) {
                    try {
                        val node = childEdges.getJSONObject(i).getJSONObject("node")
                        val typeName = node.getString("__typename")
                        // The type is matched by substring, not equality. A child that is neither
                        // image nor video is skipped without an entry.
                        if (typeName.contains(InstagramConfig.mediaTypeImage)) {
                            val picResource = node.getString("display_url")
                            // The file name is userName, "_", the epoch millis and an unpadded
                            // random 0..999, so "alice", 1700000000000 and 42 give
                            // "alice_170000000000042.jpg". Items made in the same millisecond
                            // differ only by the random suffix. Each name is added next to its URL
                            // so index i of both lists refers to the same item.
                            linkParseResult.photoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".jpg")
                            linkParseResult.photoUrls.add(picResource)
                        } else if (typeName.contains(InstagramConfig.mediaTypeVideo)) {
                            val videoResource = node.getString("video_url")
                            // Video names follow the same userName, millis and random-suffix
                            // scheme as photos, with the .mp4 extension.
                            linkParseResult.videoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".mp4")
                            linkParseResult.videoUrls.add(videoResource)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            linkParseResult.isBatch = false
            // A missing __typename or media URL here escapes to the outer catch, and the partly
            // filled result is still returned.
            val typeName = siteJSON.getString("__typename")
            // A __typename that contains neither substring adds nothing, so the post comes back
            // with empty media lists and no error.
            if (typeName.contains(InstagramConfig.mediaTypeImage)) {
                val picResource = siteJSON.getString("display_url")
                linkParseResult.photoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".jpg")
                linkParseResult.photoUrls.add(picResource)
            } else if (typeName.contains(InstagramConfig.mediaTypeVideo)) {
                val videoResource = siteJSON.getString("video_url")
                linkParseResult.videoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".mp4")
                linkParseResult.videoUrls.add(videoResource)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return linkParseResult
}

/**
 * Parses the same graphql.shortcode_media JSON as parsePost, by the same rules, but fetches it
 * through fetchPageContent with the caller's ds_user_id and sessionid cookies and gzip-aware
 * reading.
 */
fun parsePostWithSession(downloadableLink: DownloadableLink, userId: String, sessionId: String): LinkParseResult {
    val linkParseResult = LinkParseResult()
    linkParseResult.originalUrl = downloadableLink.originalLink
    applyPostId(downloadableLink, linkParseResult)
    try {
        // A null downloadLink throws here and is caught below, so the result keeps only
        // originalUrl and postId.
        val page = fetchPageContent(downloadableLink.downloadLink!!, userId, sessionId)
        // When fetchPageContent returns null or a body of another shape, this throws into the
        // outer catch, so nothing past postId is filled.
        val siteJSON = JSONObject(page).getJSONObject("graphql").getJSONObject("shortcode_media")
        var sidecarJSON: JSONObject? = null
        try {
            sidecarJSON = siteJSON.getJSONObject("edge_sidecar_to_children")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        var captionJSON: JSONObject? = null
        try {
            captionJSON = siteJSON.getJSONObject("edge_media_to_caption")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (captionJSON != null) {
            try {
                linkParseResult.caption = captionJSON.getJSONArray("edges").getJSONObject(0).getJSONObject("node").getString("text")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        var ownerJSON: JSONObject? = null
        try {
            ownerJSON = siteJSON.getJSONObject("owner")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (ownerJSON != null) {
            try {
                linkParseResult.userName = ownerJSON.getString("username")
            } catch (e: Exception) {
            }
            try {
                linkParseResult.profileUrl = ownerJSON.getString("profile_pic_url")
            } catch (e: Exception) {
            }
        }
        var taggedUsersJSON: JSONObject? = null
        try {
            taggedUsersJSON = siteJSON.getJSONObject("edge_media_to_tagged_user")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        if (taggedUsersJSON != null) {
            try {
                val taggedEdges = taggedUsersJSON.getJSONArray("edges")
                for (i in 0 until taggedEdges.length()) {
                    try {
                        val name = taggedEdges.getJSONObject(i).getJSONObject("node").getJSONObject("user").getString("username")
                        linkParseResult.tags.add(name)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // From here on the carousel and single-media branches match parsePost: a batch takes one
        // entry per readable child, and otherwise one photo or video is chosen by __typename.
        if (sidecarJSON != null) {
            try {
                linkParseResult.isBatch = true
                val childEdges = sidecarJSON.getJSONArray("edges")
                for (i in 0 until childEdges.length()) {
                    try {
                        val node = childEdges.getJSONObject(i).getJSONObject("node")
                        val typeName = node.getString("__typename")
                        if (typeName.contains(InstagramConfig.mediaTypeImage)) {
                            val picResource = node.getString("display_url")
                            linkParseResult.photoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".jpg")
                            linkParseResult.photoUrls.add(picResource)
                        } else if (typeName.contains(InstagramConfig.mediaTypeVideo)) {
                            val videoResource = node.getString("video_url")
                            linkParseResult.videoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".mp4")
                            linkParseResult.videoUrls.add(videoResource)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            linkParseResult.isBatch = false
            val typeName = siteJSON.getString("__typename")
            if (typeName.contains(InstagramConfig.mediaTypeImage)) {
                val picResource = siteJSON.getString("display_url")
                linkParseResult.photoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".jpg")
                linkParseResult.photoUrls.add(picResource)
            } else if (typeName.contains(InstagramConfig.mediaTypeVideo)) {
                val videoResource = siteJSON.getString("video_url")
                linkParseResult.videoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".mp4")
                linkParseResult.videoUrls.add(videoResource)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return linkParseResult
}

/**
 * Parses the media-info API reply, whose items array holds the post, instead of the graphql page.
 * Caption, tags and isBatch are not read, so they keep LinkParseResult's starting values.
 */
fun parseMediaInfo(downloadableLink: DownloadableLink, userId: String, sessionId: String): LinkParseResult {
    val linkParseResult = LinkParseResult()
    linkParseResult.originalUrl = downloadableLink.originalLink
    applyPostId(downloadableLink, linkParseResult)
    try {
        // downloadLink must already point at the media-info endpoint. parseMediaLink sets it
        // before calling this.
        val page = fetchPageContent(downloadableLink.downloadLink!!, userId, sessionId)
        // Only the first item is read. A missing user or username aborts the whole parse, unlike
        // the optional media blocks.
        val siteJSON = JSONObject(page).getJSONArray("items").getJSONObject(0)
        // userName and profileUrl are assigned only after both have been read, so a missing
        // profile_pic_url leaves userName unset as well.
        val userJSON = siteJSON.getJSONObject("user")
        val username = userJSON.getString("username")
        val profile = userJSON.getString("profile_pic_url")
        linkParseResult.userName = username
        linkParseResult.profileUrl = profile
        // The image and the video are tried independently, and each takes the first candidate
        // listed.
        try {
            // A missing image_versions2 or an empty candidates array only skips the photo, and the
            // video block below still runs.
            val images = siteJSON.getJSONObject("image_versions2").getJSONArray("candidates")
            val pic = images.getJSONObject(0).getString("url")
            linkParseResult.photoUrls.add(pic)
            linkParseResult.photoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".jpg")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            // In the same way, a post without video_versions keeps its photo, because the clearing
            // below only runs when a video URL was added.
            val videos = siteJSON.getJSONArray("video_versions")
            val video = videos.getJSONObject(0).getString("url")
            linkParseResult.videoUrls.add(video)
            linkParseResult.videoUrlsFileNames.add(linkParseResult.userName + "_" + System.currentTimeMillis() + InstagramConfig.random.nextInt(1000) + ".mp4")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A video post also carries a cover image; keep only the video
        if (linkParseResult.videoUrls.isNotEmpty()) {
            // Both photo lists are cleared together so URL and file-name indexes stay paired. A
            // post that has only an image keeps its photo.
            linkParseResult.photoUrls.clear()
            linkParseResult.photoUrlsFileNames.clear()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return linkParseResult
}

/**
 * Builds one GET request with fixed headers and the session cookies, so that userId 42 and
 * sessionId abc give ds_user_id=42; sessionid=abc;. It returns the body text from
 * readResponseBody, or null when reading fails.
 */
fun fetchPageContent(link: String, userId: String, sessionId: String): String? {
    var url: URL?
    try {
        url = URL(link)
    } catch (e: MalformedURLException) {
        e.printStackTrace()
        url = null
    }
    var httpconn: HttpURLConnection?
    try {
        // A malformed URL leaves url null, so this throws a NullPointerException. That is not an
        // IOException, so it reaches the caller's catch.
        httpconn = url!!.openConnection() as HttpURLConnection
    } catch (e: IOException) {
        e.printStackTrace()
        httpconn = null
    }
    try {
        // GET is already the default method, so a ProtocolException here is only logged and the
        // request goes on unchanged.
        httpconn!!.requestMethod = "GET"
    } catch (e: ProtocolException) {
        e.printStackTrace()
    }
    // Only gzip is asked for, the one encoding readResponseBody unwraps.
    httpconn!!.setRequestProperty("accept-encoding", "gzip")
    httpconn.setRequestProperty("x-ig-capabilities", "3w==")
    httpconn.setRequestProperty("Accept-Language", "en-GB,en-US;q=0.8,en;q=0.6")
    httpconn.setRequestProperty("User-Agent", "Instagram 9.5.2 (iPhone7,2; iPhone OS 9_3_3; en_US; en-US; scale=2.00; 750x1334) AppleWebKit/420+")
    httpconn.setRequestProperty("Accept", "*/*")
    httpconn.setRequestProperty("Referer", "https://www.instagram.com/")
    httpconn.setRequestProperty("authority", "i.instagram.com/")
    // The request is authenticated only by these two cookie values passed in by the caller.
    httpconn.setRequestProperty("COOKIE", "ds_user_id=$userId; sessionid=$sessionId;")
    try {
        // Reading responseCode sends the request. An error status is only logged here, and the
        // body read below then fails, so null is returned.
        httpconn.responseCode
    } catch (e: IOException) {
        e.printStackTrace()
    }
    var pageContent: String?
    try {
        pageContent = readResponseBody(httpconn)
    } catch (e: Exception) {
        e.printStackTrace()
        pageContent = null
    }
    return pageContent
}

/**
 * Reads the response line by line into one string without line breaks, unwrapping gzip only when
 * the server's Content-Encoding header says gzip. Read errors propagate to the caller, and
 * fetchPageContent turns them into null.
 */
fun readResponseBody(httpconn: HttpURLConnection): String {
    var buffer: BufferedReader = BufferedReader(InputStreamReader(httpconn.inputStream))
    val contentEncoding = httpconn.contentEncoding
    // Only a gzip Content-Encoding is unwrapped. Any other encoding is read as plain text.
    if ("gzip" == contentEncoding) {
        buffer = BufferedReader(InputStreamReader(GZIPInputStream(httpconn.inputStream)))
    }
    val sb = StringBuffer()
    while (true) {
        val line = buffer.readLine() ?: break
        sb.append(line)
    }
    // Closing the reader also closes the stream it wraps.
    buffer.close()
    return sb.toString()
}

/**
 * Sets postId on the given result in place from the original link. It returns nothing, and the
 * result object is not replaced.
 */
fun applyPostId(downloadableLink: DownloadableLink, linkParseResult: LinkParseResult) {
    // originalLink must be non-null, or this throws outside extractPostId's own catch.
    extractPostId(downloadableLink.originalLink!!, linkParseResult)
}

/**
 * Derives postId from a link by dropping a leading instagram.com prefix and, when igshid appears,
 * everything from igshid on. story_media links keep their full tail even if igshid is present.
 */
fun extractPostId(link: String, linkParseResult: LinkParseResult) {
    try {
        val start1 = link.indexOf("https://www.instagram.com/")
        val start2 = link.indexOf("https://instagram.com/")
        // 26 and 22 are the lengths of the two URL prefixes
        val start = if (start1 > -1) 26 else if (start2 > -1) 22 else 0
        // A link without "igshid" keeps everything after the prefix.
        val end = if (link.indexOf("story_media") > -1 || link.indexOf("igshid") < 0) link.length else link.indexOf("igshid")
        linkParseResult.postId = link.substring(start, end)
    } catch (e: Exception) {
        e.printStackTrace()
        linkParseResult.postId = linkParseResult.originalUrl
    }
}

/**
 * For links whose media id is the last path segment before the query, builds the media-info API
 * URL and returns parseMediaInfo's result. Without an id it returns a result holding only
 * originalUrl and postId.
 */
fun parseMediaLink(downloadableLink: DownloadableLink, userId: String, sessionId: String): LinkParseResult {
    var result = LinkParseResult()
    result.originalUrl = downloadableLink.originalLink
    applyPostId(downloadableLink, result)
    // Stays empty when no id can be cut, and the length check below uses that to skip the request.
    var mediaId = ""
    try {
        // The media id is the last path segment before the query string
        val start = downloadableLink.originalLink!!.indexOf("?")
        // path is everything before the first "?", so ".../stories/name/123?igshid=x" gives
        // ".../stories/name/123".
        val path = downloadableLink.originalLink!!.substring(0, start)
        // The end index is the query start in the full link, which equals path.length. For
        // example, ".../stories/name/123?igshid=x" gives "123". A link without "?" makes
        // substring(0, -1) throw, so mediaId stays empty.
        mediaId = path.substring(path.lastIndexOf('/') + 1, start)
    } catch (e: Exception) {
        e.printStackTrace()
    }
    try {
        // An empty mediaId sends no request, and the result holds only originalUrl and postId.
        if (mediaId.length > 0) {
            // This overwrites downloadLink on the caller's object, which parseMediaInfo then
            // fetches.
            downloadableLink.downloadLink = "https://i.instagram.com/api/v1/media/$mediaId/info"
            // The result is replaced, but parseMediaInfo sets originalUrl and postId again from
            // the same link, so they match the first result.
            result = parseMediaInfo(downloadableLink, userId, sessionId)
        } else println("kzc: errors encountered")
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}
