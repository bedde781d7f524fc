/*
 * Each constant pairs one access kind with one content kind, giving four.
 */
package com.velvolor.instaparsingengine

import androidx.annotation.Keep

/**
 * How Parser.parse fetches a link: public or private, post or story.
 */
@Keep
enum class LinkType {
    PUBLIC_PHOTO_VIDEO,
    PUBLIC_STORY,
    PRIVATE_PHOTO_VIDEO,
    PRIVATE_STORY
}
