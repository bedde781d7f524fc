/*
 * startForResult opens the activity with a serialized LinkParseResult. onCreate sets up the pager
 * through PostPagerSetup, binds the caption, tags, share, repost and delete buttons, and
 * configures ads from the remote "ad_config". The activity result is the only way changes go back
 * to the caller. It is set at the start when "changed" is true, and again whenever
 * PostViewAdapter.reload drops files after VideoViewActivity reports a deletion. interstitialAd is
 * read once, and then cleared, when back is pressed.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.adhelper.AdHelper
import app.ads.AdNetwork
import app.ads.AdPlacement
import app.ads.AdsManager
import app.callbacks.AppConfig
import app.callbacks.ClearPostAd
import app.callbacks.PostPagerSetup
import app.callbacks.NoOpAction
import app.callbacks.PostAdLoadedCallback
import app.callbacks.UnityAdsInitListener
import app.databinding.PostBinding
import app.download.DeleteItemAction
import app.download.PostActions
import app.prefs.PrefsHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.unity3d.ads.UnityAds
import com.velvolor.instaparsingengine.LinkParseResult
import org.json.JSONObject
import unnamed.PostLogAction
import unnamed.RepostShareListener
import java.io.File

/**
 * One saved post: swipe through its photos and videos, play a video, copy its caption or tags,
 * share, repost or delete the item shown. The changed post goes back in "updatedFileStoreData".
 */
class PostActivity : AppCompatActivity() {

    companion object {
        /**
         * onActivityResult matches this code to reload the pages after the player reports a
         * deleted item.
         */
        const val VIDEO_REQUEST_CODE = 7070

        /**
         * mediaType is 1 for the photo list and 2 for the video list; changed starts the result
         * as already changed.
         */
        fun startForResult(requestCode: Int, caller: Fragment, post: LinkParseResult, position: Int, changed: Boolean, mediaType: Int) {
            // onCreate reads these four extras back under the same keys.
            val intent = Intent(caller.requireContext(), PostActivity::class.java)
                .putExtra("post", post).putExtra("position", position)
                .putExtra("changed", changed).putExtra("mediaType", mediaType)
            caller.startActivityForResult(intent, requestCode)
        }
    }

    @JvmField
    val tag = "PostActivity"

    @JvmField
    var interstitialAd: InterstitialAd? = null

    lateinit var binding: PostBinding
    lateinit var post: LinkParseResult
    var mediaType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post)
        binding = PostBinding(this)
        // A missing extra, or one of another type, makes this cast throw and onCreate fail.
        post = intent.getSerializableExtra("post") as LinkParseResult
        // A post of photos and videos is shown and counted whole, whichever list it came from.
        mediaType = if (post.isMixPost()) 0 else intent.getIntExtra("mediaType", 0)
        // A caller that passed changed=true gets the post back even if nothing else happens;
        // reload replaces this result later.
        if (intent.getBooleanExtra("changed", false)) {
            setResult(Activity.RESULT_OK, Intent().putExtra("updatedFileStoreData", post))
        }
        // "position" is the tapped cell's place in the grid, no item of this post: open at its first.
        PostPagerSetup(this, 0).invoke()
        // The first argument is an empty callback and the last three views are null, so only tags,
        // open-in-Instagram and caption are bound here; repost, share and delete are wired below
        // instead.
        PostActions.bindActions({}, File(post.postPath ?: ""), post, binding.btnTags, binding.btnOpenInsta, binding.btnCaption, null, null, null)
        // One listener class serves both the repost and share buttons; the leading 0 or 1 is the
        // only difference between them.
        binding.btnRepost.setOnClickListener(RepostShareListener(0, binding.viewPager, post, binding.btnRepost))
        binding.btnShare.setOnClickListener(RepostShareListener(1, binding.viewPager, post, binding.btnShare))
        binding.btnDelete.setOnClickListener {
            MaterialDialog(this).show {
                title(R.string.delete)
                message(R.string.areYoutSureToDel)
                // The delete runs only from the positive button; the negative button just closes
                // the dialog.
                positiveButton { DeleteItemAction(binding.viewPager, binding.btnDelete).invoke() }
                negativeButton { }
            }
        }
        initAds()
    }

    /**
     * The Unity banner on top and the interstitial shown on back, as "ad_config" says, unless ads
     * were removed.
     */
    private fun initAds() {
        // A failure to read preferences is treated as ads not removed.
        val adsRemoved = try {
            PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
        } catch (e: Exception) {
            false
        }
        // A missing or malformed "ad_config" ends setup with no ads. Unlike the removed-ads case,
        // it leaves the banner view as laid out.
        val config = try {
            JSONObject(FirebaseRemoteConfig.getInstance().getString("ad_config"))
        } catch (e: Exception) {
            return
        }
        if (adsRemoved) {
            binding.bannerAdView.visibility = View.GONE
            return
        }
        // A missing section, or "show" set to false, skips that ad, because optBoolean defaults to
        // false.
        config.optJSONObject("post_screen_top")?.let {
            if (it.optBoolean("show")) {
                UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, UnityAdsInitListener(this, NoOpAction.INSTANCE))
            }
        }
        config.optJSONObject("post_back_inter")?.let {
            if (it.optBoolean("show")) {
                val network = PostActions.parseAdNetwork(it.optString("priority"))
                // Stored globally so that showInterstitialAd later picks the matching way to show
                // the ad.
                AppConfig.adNetwork = network
                // The ordinal test sends every network declared up to and including UNITY_ADMOB to
                // Unity, and every network declared after it to the AdMob interstitial load in
                // AdHelper.
                if (network.ordinal <= AdNetwork.UNITY_ADMOB.ordinal) {
                    @Suppress("UNCHECKED_CAST")
                    AdsManager.setAdListener(PostLogAction(0, this) as () -> Unit, PostLogAction(1, this) as () -> Unit)
                    UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false, null)
                } else {
                    AdHelper.loadInterstitial(this, AdPlacement.INTER_AT_WHEN_POST_BACK, PostAdLoadedCallback(this), ClearPostAd(this))
                }
            }
        }
    }

    fun showInterstitialAd() {
        when (AppConfig.adNetwork) {
            // A null network means no back ad was chosen, so nothing is shown.
            null -> Unit
            // Unity ads are shown through AdsManager by placement name, not from a held ad object.
            AdNetwork.UNITY, AdNetwork.UNITY_ADMOB -> AdsManager.showInterstitial(this, "Interstitial_Android")
            else -> {
                val ad = interstitialAd
                // The field is cleared before showing, so a second back press cannot reuse the
                // same ad; AdHelper receives null when no ad has loaded.
                interstitialAd = null
                AdHelper.showInterstitial(this, ad, NoOpAction.INSTANCE)
            }
        }
    }

    override fun onBackPressed() {
        // The ad is requested before super finishes the activity, and the result that was set
        // earlier still goes back to the caller.
        showInterstitialAd()
        super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the player with "itemDeleted" set to true reloads the
        // pages. Any other return, including a normal close of the player, leaves them as they
        // are.
        if (requestCode == VIDEO_REQUEST_CODE && resultCode == Activity.RESULT_OK && data?.getBooleanExtra("itemDeleted", false) == true) {
            (binding.viewPager.adapter as PostViewAdapter).reload()
        }
    }

    /**
     * The post's files, photos first, then videos; a video page opens the player.
     */
    inner class PostViewAdapter(val links: LinkParseResult) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = links.size()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val page = layoutInflater.inflate(R.layout.post_page, parent, false)
            return object : RecyclerView.ViewHolder(page) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The destructured pair gives the page's kind and its file name; a video page sends
            // the same file to Glide and shows the play label over it.
            val (isPhoto, fileName) = links.isPhotoAndUrl(position)
            val image = holder.itemView.findViewById<ImageView>(R.id.pageImage)
            val play = holder.itemView.findViewById<TextView>(R.id.playTv)
            Glide.with(image).load(File(links.postPath, fileName)).into(image)
            play.visibility = if (isPhoto) View.GONE else View.VISIBLE
            // The listener is set on every bind, including photo pages, where the label is gone
            // and cannot be tapped.
            play.setOnClickListener {
                // The player gets the whole post and this file name; its delete result comes back
                // through this activity's onActivityResult.
                startActivityForResult(Intent(this@PostActivity, VideoViewActivity::class.java)
                    .putExtra("post", links).putExtra("fileName", fileName), VIDEO_REQUEST_CODE)
            }
        }

        /**
         * Drops the files that no longer exist from the post and hands the changed post back.
         */
        fun reload() {
            // Walking the indices from the end means removeAt does not shift the indices still to
            // be visited. Example: with names [a, b, c] and a and c missing, i=2 removes c, i=1
            // keeps b, and i=0 removes a, leaving [b].
            for (i in links.photoUrlsFileNames.indices.reversed()) {
                if (!File(links.postPath, links.photoUrlsFileNames[i]).exists()) {
                    links.photoUrlsFileNames.removeAt(i)
                    // The URL list is trimmed at the same index, so each name list and its URL
                    // list must stay the same length and in the same order.
                    links.photoUrls.removeAt(i)
                }
            }
            for (i in links.videoUrlsFileNames.indices.reversed()) {
                if (!File(links.postPath, links.videoUrlsFileNames[i]).exists()) {
                    links.videoUrlsFileNames.removeAt(i)
                    links.videoUrls.removeAt(i)
                }
            }
            // Every page is redrawn, because the positions that were removed are not tracked.
            notifyDataSetChanged()
            // The pruned post replaces any earlier result, so the caller sees the deletion even
            // when changed was false.
            setResult(Activity.RESULT_OK, Intent().putExtra("updatedFileStoreData", links))
        }
    }
}
