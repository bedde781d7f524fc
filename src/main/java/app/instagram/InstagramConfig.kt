/*
 * Shared constants used by the post parsers: a 30000 ms read timeout, a browser User-Agent, the
 * type substrings matched with contains, and one Random for file-name suffixes.
 */
package app.instagram

import java.util.Random

/**
 * Request settings for the public post JSON, and the __typename parts that tell images from
 * videos (Instagram's GraphImage and GraphVideo).
 */
object InstagramConfig {
    const val readTimeout = 30000
    const val userAgent = "Mozilla/5.0 (Linux; Android 10) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/69.0.3497.100 Mobile Safari/537.36"
    const val mediaTypeImage = "Image"
    const val mediaTypeVideo = "Video"
    val random = Random()
}
