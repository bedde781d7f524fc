/*
 * Callback after a repository delete: publishes the post on linkResult, which VideoDeletedOwner
 * observes to drop it, then posts false.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Fragments

import com.velvolor.instaparsingengine.LinkParseResult

class

DeletePostAction(val postData: LinkParseResult, val fragment: VideosFragment) : () -> Unit {
    override fun invoke() {

        fragment.hostViewModel.linkResult.value = postData
        fragment.hostViewModel.postMessage(false, null)

    }
}
