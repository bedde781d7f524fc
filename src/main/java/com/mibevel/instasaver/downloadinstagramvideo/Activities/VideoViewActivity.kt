/*
 * onCreate reads the post and the file name from the intent and takes the player cached in
 * AppConfig.mediaCache for that file, building one if none exists. It then plays the file and
 * binds the post buttons with a DeleteResultCallback over VideoViewHost. onDestroy removes that
 * cache entry and releases its player. The file field links the two: onCreate must set it before
 * onDestroy can find the entry.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities

import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.LinearLayoutCompat
import app.callbacks.AppConfig
import app.callbacks.DeleteResultCallback
import app.callbacks.VideoViewHost
import app.databinding.PlayerBinding
import app.download.PostActions
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.velvolor.instaparsingengine.LinkParseResult
import java.io.File

/**
 * Plays one saved video, with the post's actions; a delete returns "itemDeleted".
 */
class VideoViewActivity : AppCompatActivity() {
    @JvmField
    var player: SimpleExoPlayer? = null

    lateinit var binding: PlayerBinding
    private lateinit var file: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_view)
        binding = PlayerBinding(findViewById<RelativeLayout>(R.id.videoRoot), findViewById<ImageView>(R.id.backImv),
            findViewById<LinearLayout>(R.id.captionBtn), findViewById<LinearLayout>(R.id.deleteBtn), findViewById<LinearLayout>(R.id.instaBtn),
            findViewById<LinearLayout>(R.id.repostBtn), findViewById<LinearLayoutCompat>(R.id.actionsBar), findViewById<PlayerView>(R.id.playerView),
            findViewById<LinearLayout>(R.id.shareBtn), findViewById<LinearLayout>(R.id.tagsBtn))
        val post = intent.getSerializableExtra("post") as LinkParseResult
        file = File(post.postPath, intent.getStringExtra("fileName") ?: "")
        // One player per file, kept while its screen is open.
        val exoPlayer = AppConfig.mediaCache.getOrPut(file) { SimpleExoPlayer.Builder(this).build() }
        player = exoPlayer
        binding.playerView.player = exoPlayer
        // The media item is set and prepared on every create, even for a reused player, and
        // playWhenReady starts playback once it can.
        exoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        exoPlayer.prepare()
        exoPlayer.playWhenReady = true
        binding.backImv.setOnClickListener { finish() }
        // Unlike PostActivity, this binds all six actions, delete included, and
        // DeleteResultCallback receives the outcome.
        PostActions.bindActions(DeleteResultCallback(VideoViewHost(this)), file, post, binding.tagsBtn, binding.instaBtn,
            binding.captionBtn, binding.repostBtn, binding.shareBtn, binding.deleteBtn)
    }

    override fun onDestroy() {
        // remove returns the cached player, if there is one, so it is released here and no
        // released player is left in the cache.
        AppConfig.mediaCache.remove(file)?.release()
        super.onDestroy()
    }
}
