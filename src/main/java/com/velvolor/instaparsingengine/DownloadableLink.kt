/*
 * Serializable record pairing a source link with its download link and link type.
 */
package com.velvolor.instaparsingengine

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DownloadableLink (
    var originalLink: String? = null,
    var downloadLink: String? = null,
    var linkType: LinkType? = null
) : Serializable
