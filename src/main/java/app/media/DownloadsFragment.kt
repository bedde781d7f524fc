/*
 * Hosts a two-tab pager of photo and video lists over the downloaded posts and places ads around
 * it according to a Firebase Remote Config JSON value. onCreateView publishes the native-ad frame
 * through the companion field. onViewCreated then reads the ad settings, builds the tabs, starts
 * the post load through the activity-shared view model and hides the banner once ads are removed.
 * The ad logic depends on that order, because initRemoteConfig dereferences the frame that
 * onCreateView stored.
 */
package app.media

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.download.DownloadViewModel
import app.download.PostActions
import app.download.Repository
import app.ads.AdPlacement
import app.ads.AdsManager
import app.databinding.FragmentDownloadsBinding
import app.language.picker.FragmentTabAdapter
import app.prefs.PrefsHolder
import com.mibevel.instasaver.downloadinstagramvideo.Fragments.VideosFragment
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.unity3d.ads.UnityAds
import com.velvolor.instaparsingengine.MediaType
import nativeads.NativeAdLoader
import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class DownloadsFragment : Fragment() {

    companion object {

        /**
         * Reassigned on every onCreateView, so it always points at the native-ad frame of the most
         * recently inflated view, and cleared when that view is destroyed.
         */
        @SuppressLint("StaticFieldLeak")
        @JvmField
        var adContainer: FrameLayout? = null

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    lateinit var binding: FragmentDownloadsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDownloadsBinding.inflate(inflater, container, false)
        val view: View = binding.root
        // Stored here because initRemoteConfig, which runs later in onViewCreated, hands this
        // frame to the native-ad loader.
        adContainer = binding.fmNativeDownload
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adContainer = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Firebase
        if (activity != null) {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            val configSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(1)
                    .build()

            /* call function to action ad banner type */
            initRemoteConfig(remoteConfig)
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.firebas_config)
        }

        // The fragment list and the title list are appended in pairs, so each index matches:
        // Photos is 0 and Videos is 1.
        pagerAdapter = FragmentTabAdapter(childFragmentManager)
        pagerAdapter!!.fragmentList.add(PhotosFragment())
        pagerAdapter!!.fragmentTitleList.add(getString(R.string.photos))
        pagerAdapter!!.fragmentList.add(VideosFragment())
        pagerAdapter!!.fragmentTitleList.add(getString(R.string.videos))

        binding.viewpager.adapter = pagerAdapter
        binding.tabs.setupWithViewPager(binding.viewpager)

        // Shows the loading message through the shared view model before the repository load
        // starts. The loaded results go back through ResultsLoadedAction, which is bound to this
        // fragment.
        hostViewModel.postMessage(true, getString(R.string.loadingPleaseWait))
        Repository.INSTANCE.loadPosts(ResultsLoadedAction(this))
        hostViewModel.mediaType.observe(this, MediaTypeObserver<MediaType>(this))

        // The banner is only ever hidden here; a later false value does not make it visible again.
        AdsManager.adsRemoved.observe(viewLifecycleOwner) {
            if (it) {
                binding.adView.visibility = View.GONE
            }
        }
    }

    /**
     * Koin's sharedViewModel scopes this to the host activity, so sibling fragments and the
     * activity get the same instance.
     */
    val hostViewModel: DownloadViewModel by sharedViewModel()

    private var pagerAdapter: FragmentTabAdapter? = null

    /**
     * Reads two entries from the "ad_config" JSON: "native_in_downloads_tabs" controls the native
     * ad in the tabs and "download_fragment_top" controls the top ad. Each entry gives a
     * "priority" network and a "show" flag. Any missing object or field, or a value that is not
     * valid JSON, throws JSONException, which is caught at the end, so no ad is requested and the
     * debug logs are skipped.
     */
    private fun initRemoteConfig(remoteConfig: FirebaseRemoteConfig) {
        try {
            val adConfig = remoteConfig.getString("ad_config")
            val jsonObject = JSONObject(adConfig)
                .getJSONObject("native_in_downloads_tabs")

            val networkPriority = jsonObject.getString("priority")
            val isShow = jsonObject.getBoolean("show")

            // The same string is parsed a second time to reach the top-ad entry.
            val topConfig = JSONObject(adConfig)
                .getJSONObject("download_fragment_top")
            val topPriority = topConfig.getString("priority")
            val showTop = topConfig.getBoolean("show")

            val nativeNetwork =
                PostActions.parseAdNetwork(networkPriority) // priority
            val topNetwork =
                PostActions.parseAdNetwork(topPriority)

            // Any exception while reading the preference is treated as ads not removed, so ads
            // still load.
            val adsRemoved = try {
                PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
            } catch (e: Exception) {
                false
            }
            if (!adsRemoved) {
                if (showTop) {
                    // top ad: Unity Ads for the first two networks
                    when (topNetwork.ordinal) {
                        0, 1 -> {
                            val onBannerFailed = NoOpAction.INSTANCE
                            UnityAds.initialize(
                                requireContext(), "YOUR_UNITY_GAME_ID",
                                false,
                                UnityAdsInitListener(this, onBannerFailed)
                            )
                        }
                        else -> {

                        }
                    }
                }
                if (isShow) {
                    // native ad in the download tabs for the third and fifth networks
                    when (nativeNetwork.ordinal) {
                        2, 4 ->
                            try {
                                // A null frame makes adContainer!! throw, and that is swallowed by
                                // the catch below along with any loader failure.
                                NativeAdLoader.loadIfNeeded(
                                    requireContext(),
                                    adContainer!!,
                                    R.layout.download_list_ad_native,
                                    AdPlacement.NATIVE_AT_DOWNLOAD_TAB_AM,
                                    NoOpUnitAction.INSTANCE
                                )
                            } catch (ignored: Exception) {
                            }
                        else -> {
                        }
                    }
                }
            }

            Log.d("adConfig", "adConfig: $adConfig")
            Log.d("adConfig", "jsonObject: $jsonObject")
            Log.d("adConfig", "initRemoteConfig: $networkPriority")
            Log.d("adConfig", "initRemoteConfig: $isShow")
        } catch (e: JSONException) {
            Log.d("jsonException", "initRemoteConfig: ${e.message}")
        }
    }
}
