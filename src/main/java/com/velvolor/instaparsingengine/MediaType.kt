/*
 * Reordering these constants would change the ordinals DataAdapter switches on.
 */
package com.velvolor.instaparsingengine

import androidx.annotation.Keep

/**
 * DataAdapter switches on the ordinal: PHOTO is 0, VIDEO is 1.
 */
@Keep
enum class MediaType {
    PHOTO,
    VIDEO
}
