/*
 * Drives the Home tab from link to saved post. Parser normalizes the link; public posts are parsed
 * at once, others first get a login back from InstaLoginActivity, then parsing runs on
 * AppState.ioScope and AppState.download takes the result. As AppState's listener, this fragment
 * receives download events through the DownloadListener methods, which update the progress card
 * and status, store the post, remember its account and may show the post-saved interstitial. Which
 * ads run is decided in initRemoteConfig from the "ad_config" remote value.
 */
package app.download

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ClipboardManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.adhelper.AdHelper
import app.ads.AdNetwork
import app.ads.AdPlacement
import app.ads.AdsManager
import app.callbacks.NoOpAction
import app.databinding.AdCardBinding
import app.databinding.DialogBinding
import app.databinding.IncludedLayoutBinding
import app.prefs.PrefsHolder
import com.bumptech.glide.Glide
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mibevel.instasaver.downloadinstagramvideo.Activities.InstaLoginActivity
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUser
import com.unity3d.ads.UnityAds
import com.velvolor.instaparsingengine.DownloadableLink
import com.velvolor.instaparsingengine.LinkParseResult
import com.velvolor.instaparsingengine.LinkType
import com.velvolor.instaparsingengine.MediaType
import com.velvolor.instaparsingengine.Parser
import de.hdodenhof.circleimageview.CircleImageView
import io.netopen.hotbitmapgg.library.view.RingProgressBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nativeads.NativeAdLoader
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import unnamed.DashboardLogAction
import unnamed.LinkInputClickListener

/**
 * The Home tab: takes a link (typed, pasted, shared or from the clipboard), downloads its post
 * with the progress card, lists the recently visited accounts and carries the home ads.
 */
class HomeFragment : Fragment(), DownloadListener {

    /**
     * Static view references overwritten from the most recently created view; frameLayout and
     * container both point at the native ad frame, and showNativeAd loads into frameLayout.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var adContainer: View? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var frameLayout: FrameLayout? = null

        @SuppressLint("StaticFieldLeak")
        @JvmField
        var container: FrameLayout? = null

        /**
         * After a paste or a new status, refreshes the home native ad when its placement is on.
         */
        @JvmStatic
        fun maybeShowAds(fragment: HomeFragment) {
            if (fragment.homeNativeShow) {
                fragment.showNativeAd()
            }
        }
    }

    /**
     * lateinit and assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogBinding
    var clipboardManager: ClipboardManager? = null
    /**
     * Koin's sharedViewModel scopes this view model to the host activity, so other fragments of
     * that activity see the same errorMessage and mediaType values.
     */
    val hostViewModel: DownloadViewModel by sharedViewModel()

    @JvmField
    var interPostSavedType: AdNetwork? = null

    @JvmField
    var interstitialAd: InterstitialAd? = null

    /**
     * Mirrors native_in_home_tab's show flag so maybeShowAds can check it later.
     */
    private var homeNativeShow = false
    /**
     * The link waiting on the login screen's result; onActivityResult consumes and clears it.
     */
    private var pendingLink: DownloadableLink? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_home, container, false)
        val card = root.findViewById<CardView>(R.id.progressCard)
        val progressCard = AdCardBinding(card, root.findViewById<TextView>(R.id.countText), card,
            root.findViewById<RingProgressBar>(R.id.downloadProgressBar), card, null, null, null,
            root.findViewById<CircleImageView>(R.id.thumbnail), card, root.findViewById<TextView>(R.id.title))
        // The layout root must be a ConstraintLayout for this cast to succeed; the two trailing
        // slots are left null.
        binding = DialogBinding(root as ConstraintLayout, root.findViewById<RelativeLayout>(R.id.clearButton),
            root.findViewById<LinearLayout>(R.id.bannerAdView), root.findViewById<View>(R.id.pasteButton),
            root.findViewById<CardView>(R.id.linkCard), root.findViewById<TextView>(R.id.statusText),
            root.findViewById<RelativeLayout>(R.id.downloadButton), root.findViewById<FrameLayout>(R.id.nativeAdFrame),
            root.findViewById<RelativeLayout>(R.id.adContainer), root.findViewById<EditText>(R.id.linkEditText), progressCard,
            IncludedLayoutBinding(root.findViewById(R.id.mostVisitedLay)), root.findViewById<RelativeLayout>(R.id.progressContainer),
            null as ImageView?, null as View?)
        // These static fields are rewritten on every view creation, so they point at the current
        // view's ad container and native frame.
        adContainer = binding.adContainer
        frameLayout = binding.nativeAdFrame
        HomeFragment.container = binding.nativeAdFrame
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Makes this fragment AppState's listener; the DownloadListener methods below are what it
        // receives.
        AppState.listener = this
        binding.pasteButton.setOnClickListener(PasteClickListener(this))
        binding.clearButton.setOnClickListener(LinkInputClickListener(0, this))
        binding.downloadButton.setOnClickListener(LinkInputClickListener(1, this))
        // Both observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // and a recreated view adds fresh ones without doubling up.
        hostViewModel.errorMessage.observe(viewLifecycleOwner, UrlLoadObserver<String>(this))
        Repository.getRecentVisitedDao(Repository.INSTANCE).getAllAndObserve()
            .observe(viewLifecycleOwner, RecentVisitsObserver<List<*>>(this))
        // The view exists by now, so a native ad can load into the frame that onCreateView stored.
        initRemoteConfig(FirebaseRemoteConfig.getInstance())
    }

    /**
     * Starts the home ads the "ad_config" JSON turns on, unless ads were removed. A missing or
     * malformed entry leaves that ad off.
     */
    private fun initRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        // Any failure reading the preference counts as ads not removed.
        val adsRemoved = try {
            PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
        } catch (e: Exception) {
            false
        }
        if (adsRemoved) {
            // Hides the whole ad container and skips all configuration, so homeNativeShow stays
            // false and interPostSavedType stays null.
            binding.adContainer.visibility = View.GONE
            return
        }
        val config = try {
            // An unparsable "ad_config" string ends configuration here, before any ad starts.
            JSONObject(remoteConfig.getString("ad_config"))
        } catch (e: Exception) {
            return
        }
        // optJSONObject gives null for a missing or non-object entry and optBoolean gives false
        // for a missing "show", so each block is skipped unless it is fully present.
        config.optJSONObject("home_fragment_top")?.let {
            val network = PostActions.parseAdNetwork(it.optString("priority"))
            // Relies on AdNetwork's declaration order: any network declared at or before
            // UNITY_ADMOB goes through Unity Ads, with ShowNativeAdAction handed to
            // BannerInitListener as the initialization listener.
            if (it.optBoolean("show") && network.ordinal <= AdNetwork.UNITY_ADMOB.ordinal) {
                UnityAds.initialize(requireContext(), "YOUR_UNITY_GAME_ID", false, BannerInitListener(this, ShowNativeAdAction(this, network)))
            }
        }
        config.optJSONObject("native_in_home_tab")?.let {
            homeNativeShow = it.optBoolean("show")
            if (homeNativeShow) {
                showNativeAd()
            }
        }
        config.optJSONObject("inter_when_post_saved")?.let {
            if (it.optBoolean("show")) {
                val network = PostActions.parseAdNetwork(it.optString("priority"))
                interPostSavedType = network
                // Same ordinal rule as above: the Unity path installs the AdsManager listeners and
                // then initializes, while every later network loads an AdMob interstitial now, so
                // it can be ready before a post is saved.
                if (network.ordinal <= AdNetwork.UNITY_ADMOB.ordinal) {
                    @Suppress("UNCHECKED_CAST")
                    AdsManager.setAdListener(DashboardLogAction(0, this) as () -> Unit, DashboardLogAction(1, this) as () -> Unit)
                    UnityAds.initialize(requireContext(), "YOUR_UNITY_GAME_ID", false, null)
                } else {
                    // A failed load runs NoOpAction, leaving interstitialAd null so
                    // AdHelper.showInterstitial has nothing to show.
                    AdHelper.loadInterstitial(requireActivity(), AdPlacement.INTER_AT_WHEN_POST_SAVED_AM, InterstitialLoadedAction(this), NoOpAction.INSTANCE)
                }
            }
        }
    }

    fun showNativeAd() {
        // Before any view is created frameLayout is null and nothing loads; the completion block
        // is empty.
        frameLayout?.let {
            NativeAdLoader.loadIfNeeded(requireContext(), it, R.layout.download_list_ad_native, AdPlacement.NATIVE_AT_HOME_TAB_AM) {}
        }
    }

    /**
     * The post-saved interstitial, from the network the config named.
     */
    fun showInterstitialAd() {
        when (interPostSavedType) {
            // null means the config never turned this ad on.
            null -> Unit
            // "Interstitial_Android" is the Unity placement used by both Unity networks; any other
            // network uses the stored AdMob ad, which does nothing when it is null.
            AdNetwork.UNITY, AdNetwork.UNITY_ADMOB -> AdsManager.showInterstitial(requireActivity(), "Interstitial_Android")
            else -> AdHelper.showInterstitial(requireActivity(), interstitialAd, NoOpAction.INSTANCE)
        }
    }

    /**
     * manual is false for a link taken from the clipboard or shared into the app, which is shown in
     * the link field first; other text from there is left alone.
     */
    fun sendLinkToDownloadHandler(link: String, manual: Boolean) {
        if (!manual) {
            // Clipboard or shared text that is not a recognised link is dropped silently, whereas
            // a manual entry reaches startDownload and gets an error status.
            if (Parser.mostRecentNormalizedLink(link).linkType == null) {
                return
            }
            binding.linkEditText.setText(link)
        }
        startDownload(link)
    }

    private fun setStatus(text: Int) {
        // Launched on AppState.mainScope rather than the caller's scope, so code running in
        // ioScope can call it; the string resolves at once, before the job runs.
        @Suppress("UNCHECKED_CAST")
        AppState.mainScope.launch(block = SetStatusTextJob(this, getString(text), null) as suspend CoroutineScope.() -> Unit)
    }

    private fun startDownload(link: String) {
        val downloadableLink = Parser.mostRecentNormalizedLink(link)
        // The link type is null for text Parser can't read as a link.
        when (downloadableLink.linkType) {
            null -> setStatus(R.string.not_instagram_link)
            LinkType.PUBLIC_PHOTO_VIDEO -> parseAndDownload(downloadableLink, null, null)
            else -> {
                // Private posts and stories need the stored login; the login screen returns it at
                // once when there is one, or asks for it.
                pendingLink = downloadableLink
                // REQUEST_CODE lets onActivityResult match this result to the waiting link.
                startActivityForResult(Intent(requireContext(), InstaLoginActivity::class.java), InstaLoginActivity.REQUEST_CODE)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val link = pendingLink
        // The pendingLink check ignores results for other requests and results that arrive when no
        // link is waiting.
        if (requestCode == InstaLoginActivity.REQUEST_CODE && link != null) {
            // Cleared before the outcome is checked, so a cancelled or failed login does not leave
            // the link for a later result.
            pendingLink = null
            // Missing data or a missing "user" extra gives null, which, like a non-OK result, ends
            // in the login-needed status.
            val user = data?.getSerializableExtra("user") as InstagramUser?
            if (resultCode == Activity.RESULT_OK && user != null) {
                parseAndDownload(link, user.userId, user.sessinId)
            } else {
                setStatus(R.string.login_needed)
            }
        }
    }

    private fun parseAndDownload(link: DownloadableLink, userId: String?, sessionId: String?) {
        // The status is posted before the io coroutine starts, so the fetching message shows while
        // parsing runs.
        setStatus(R.string.fetching_post)
        AppState.ioScope.launch {
            // userId and sessionId are null for public posts, which need no login.
            val result = Parser.parse(link, userId, sessionId)
            // A null and an empty result both count as not found, so this path never passes an
            // empty result to AppState.download.
            if (result == null || result.isEmpty()) {
                setStatus(R.string.post_not_found)
            } else {
                AppState.download(result)
            }
        }
    }

    override fun onDownloadStarted() {
        // AppState.parseResult may be null; the safe calls then leave the title without text and
        // give Glide a null to load.
        val post = AppState.parseResult
        binding.progressContainer.visibility = View.VISIBLE
        // Resets progress and count so a new download doesn't show the numbers of the previous
        // one.
        binding.progressCard.progressBar.progress = 0
        binding.progressCard.title.text = post?.userName
        binding.progressCard.countText.text = ""
        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide.with(this).load(post?.profileUrl).into(binding.progressCard.thumbnail)
        binding.statusText.setText(R.string.downloading)
    }

    override fun onDownloadProgress(status: Int) {
        // status is written straight to the bar, whose full value is 100 as onDownloadUpdate sets
        // it.
        binding.progressCard.progressBar.progress = status
    }

    override fun onDownloadUpdate(isDownloading: Boolean, read: Int, len: Int, link: LinkParseResult) {
        // read and len are shown as a fraction; read 2 and len 5 show 2/5.
        binding.progressCard.countText.text = "$read/$len"
        // When isDownloading is true the bar is set full, whatever the last onDownloadProgress
        // value was.
        if (isDownloading) {
            binding.progressCard.progressBar.progress = 100
        }
    }

    /**
     * set is true for a post that was saved before; false hands over a post whose files have all
     * been written, which is then stored, shown on the Downloads tab and its account remembered.
     */
    override fun onResult(set: Boolean, item: LinkParseResult) {
        if (set) {
            binding.statusText.setText(R.string.already_downloaded)
            // mediaType is set in both branches so the shared view model learns the post's kind
            // even for a repeat; an already-saved post skips storing, the account lookup and the
            // interstitial.
            hostViewModel.mediaType.value = if (item.isVideoPost()) MediaType.VIDEO else MediaType.PHOTO
            return
        }
        binding.statusText.setText(R.string.download_complete)
        ResultReloader(this, item).invoke()
        hostViewModel.mediaType.value = if (item.isVideoPost()) MediaType.VIDEO else MediaType.PHOTO
        Repository.INSTANCE.findRecentlySavedAccountItemByUsername(item.userName, VisitedSource(item))
        // The interstitial comes last, after the status, the stored post and the account lookup
        // are handled.
        showInterstitialAd()
    }

    override fun onDownloadError(e: Exception) {
        // Hides the progress card and shows the exception's message in place of the status.
        binding.progressContainer.visibility = View.GONE
        binding.statusText.text = e.message
    }
}
