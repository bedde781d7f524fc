package com.mibevel.instasaver.downloadinstagramvideo.Fragments

import app.download.Repository
import app.media.VideoSavedAction
import com.velvolor.instaparsingengine.LinkParseResult

class UpdatePostAction(val postData: LinkParseResult, val fragment: VideosFragment) : () -> Unit {
    override fun invoke() {
        Repository.addNewPost(postData, VideoSavedAction(this))

    }
}
