/*
 * Callback run after the stored post was deleted by id: re-adds the edited post through the
 * repository, passing a VideoSavedAction built from this action.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Fragments

import app.download.Repository
import app.media.VideoSavedAction
import com.velvolor.instaparsingengine.LinkParseResult

class UpdatePostAction(@JvmField val post: LinkParseResult, @JvmField val fragment: VideosFragment) : () -> Unit {
    override fun invoke() {
        Repository.INSTANCE.addNewPost(post, VideoSavedAction(this))

    }
}
