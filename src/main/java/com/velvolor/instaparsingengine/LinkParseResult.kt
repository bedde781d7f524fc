/*
 * Holds everything parsed from one post: caption, user, tags, and matching lists of photo and
 * video URLs with their local file names. Identity depends on postId alone. Media positions count
 * photos first and then videos. The cover and media helpers resolve file names against postPath.
 */
package com.velvolor.instaparsingengine

import androidx.annotation.Keep
import java.io.File
import java.io.Serializable

@Keep
data class LinkParseResult(var originalUrl: String? = null,
                           var tags: MutableList<String> = mutableListOf(),
                           var videoUrls: MutableList<String> = mutableListOf(),
                           var photoUrls: MutableList<String> = mutableListOf(),
                           var photoUrlsFileNames: MutableList<String> = mutableListOf(),
                           var videoUrlsFileNames: MutableList<String> = mutableListOf(),
                           var isBatch: Boolean = false,
                           var caption: String? = null,
                           var userName: String? = null,
                           var profileUrl: String? = null,
                           var postId: String? = null) : Serializable {


    /**
     * Parent directory for the File objects returned by the cover-photo methods; when it is null,
     * only the file name is used.
     */
    var postPath: String? = null;

    var id: Long = 0;


    /**
     * The new object reuses the same list instances as the source, so changing one list changes
     * both. postId, postPath and id are not passed, so they keep their default values.
     */
    constructor(result: LinkParseResult) : this(originalUrl = result.originalUrl,
            tags = result.tags,
            videoUrls = result.videoUrls,
            photoUrls = result.photoUrls,
            photoUrlsFileNames = result.photoUrlsFileNames,
            videoUrlsFileNames = result.videoUrlsFileNames,
            isBatch = result.isBatch,
            caption = result.caption,
            userName = result.userName,
            profileUrl = result.profileUrl)


    /**
     * Two results are equal when their postIds match; any two results whose postId is null are
     * also equal.
     */
    override fun equals(other: Any?): Boolean {

        if (other !is LinkParseResult) return false
        return this.postId == other.postId
    }

    // Hashes postId alone, the one field equals compares.
    override fun hashCode(): Int = postId?.hashCode() ?: 0

    fun getAllTagsFromCaptionAndMentions(): String {
        val result = StringBuilder()

        tags.forEach {
            // Stored tags come first, each followed by "\n\r".
            result.append(it).append("\n\r")
        }

        if (caption != null) {
            var pos: Int = caption!!.indexOf("#")
            // every hashtag runs from its '#' up to the next space or the end of the caption
            while (pos > -1) {
                try {
                    val end = caption!!.indexOf(' ', pos)
                    val tag: String
                    tag = if (end > -1) caption!!.substring(pos, end)
                    else caption!!.substring(pos, caption!!.length)
                    result.append(tag).append("\n")
                    pos = caption!!.indexOf('#', pos + 1)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
        }
        return result.toString()
    }


    fun getCoverPhoto(): String{

        val allMediaFileNames: List<String>
        when{
            // Photos take priority: the check uses the URL lists but reads the file-name lists, so
            // each file-name list must be non-empty whenever its URL list is.
            photoUrls.isNotEmpty() -> allMediaFileNames = photoUrlsFileNames
            videoUrls.isNotEmpty() -> allMediaFileNames = videoUrlsFileNames
            else -> return ""
        }

        return allMediaFileNames[0]
    }

    fun getPostType(): Int{
       // The three predicates cannot be true at the same time, so their order does not matter; 4
       // is returned only when both lists are empty.
       return when {
            isMixPost() -> 1// mix post including video and photo
            isPhotoPost() -> 2 // only photo post
            isVideoPost() -> 3 //only videos, single or multiple
            else -> 4 // error condition
        }
    }

    fun isEmpty(): Boolean {
        return (photoUrls.isEmpty() && videoUrls.isEmpty())
    }

    fun isMixPost(): Boolean {
        return (photoUrls.isNotEmpty() && videoUrls.isNotEmpty())
    }

    fun isPhotoPost(): Boolean {
        return (photoUrls.isNotEmpty() && videoUrls.isEmpty())
    }

    fun isVideoPost(): Boolean {
        return (photoUrls.isEmpty() && videoUrls.isNotEmpty())
    }

    fun size(): Int {
        return photoUrls.size + videoUrls.size
    }

    fun getCoverPhotoBasedOnMediaType(): File {
        return if(isVideoPost())
            // A video-only post uses its first video file, and every other post uses its first
            // photo file. The chosen file-name list must not be empty.
            File(postPath, videoUrlsFileNames[0]);
        else
            File(postPath, photoUrlsFileNames[0]);
    }

    fun getCoverPhotoBasedOnMediaType(type: MediaType): File {
        return when {
            type == MediaType.PHOTO
                    && photoUrlsFileNames.isNotEmpty() -> File(postPath, photoUrlsFileNames[0])
            (videoUrlsFileNames.isNotEmpty() && type == MediaType.VIDEO) -> File(
                postPath,
                videoUrlsFileNames[0]
            )
            else -> File("");
        }
    }

    fun isPhotoAndUrl(pos: Int): Pair<Boolean, String> {

        val result: String

        // Photo positions come first: with 2 photos and 3 videos, pos 1 gives (true,
        // photoUrlsFileNames[1]) and pos 3 gives (false, videoUrlsFileNames[1]). A pos at or
        // beyond size() throws IndexOutOfBoundsException.
        val photo = pos < photoUrls.size

        if (photo) {
            result = photoUrlsFileNames[pos]
        } else {
            result = videoUrlsFileNames[pos - photoUrls.size]
        }

        println("yakuza: pos is $pos and url is $result")

        // The returned string is a local file name, not a URL.
        return Pair(photo, result)
    }


}
