package com.velvolor.instaparsingengine

import androidx.annotation.Keep

/**
 * Parser.parse dispatches on the ordinal, so the declaration order is fixed.
 */
@Keep
enum class LinkType {
    PUBLIC_PHOTO_VIDEO,
    PUBLIC_STORY,
    PRIVATE_PHOTO_VIDEO,
    PRIVATE_STORY
}
