/*
 * Hosts the app's main screen. onCreate inflates the layout by hand into a MainActivityBinding and
 * connects a two-page ViewPager to the drawer, the bottom navigation and several click listeners.
 * It also sets up shared app state, the clipboard service, a broadcast receiver and ad settings
 * read from remote config. Text shared into the app arrives through incoming intents, and
 * clipboard text is read on each resume; both are passed on to the view model or a clipboard
 * callback. Back presses go through a rate dialog, an exit panel or a tap-twice guard, depending
 * on stored flags. onCreate must run before onResume or onBackPressed, because binding and
 * utilsSharedPreference are lateinit and both methods read them.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager

import app.download.DataRefreshListener
import app.download.AppState
import app.download.DownloadViewModel
import app.download.HomeFragment
import app.download.LocaleManager
import app.download.PostActions
import app.download.PrefsManager
import app.download.PrefsStore
import app.download.Repository
import app.download.RunOnLayoutListener
import app.language.picker.FragmentListAdapter
import app.ads.AdNetwork
import app.databinding.MainActivityBinding
import app.media.DownloadsFragment
import app.callbacks.ClipboardCopyCallback
import app.callbacks.EmptyPageChangeListener
import app.callbacks.MainPageChangeListener
import app.callbacks.MediaTypeObserver
import app.callbacks.NavigationItemListener
import app.callbacks.NoOpObserver
import app.callbacks.RatingChangeListener
import com.mibevel.instasaver.downloadinstagramvideo.SettingsSheetHost
import com.velvolor.instaparsingengine.MediaType
import unnamed.BackButtonClickListener
import unnamed.MainActivityClickListener
import app.prefs.PrefsHolder
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.Services.ClippingService
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The class is its own CoroutineScope through coroutineContext, so the bare launch in onResume
 * runs on the IO dispatcher of lifecycleScope, while view changes are posted through mainScope.
 */
class MainActivity : AppCompatActivity(), SettingsSheetHost, NavigationView.OnNavigationItemSelectedListener, CoroutineScope {
    /**
     * Assigned only below API 24, in onCreate's locale step.
     */
    private var sharedPreferences : SharedPreferences?=null
    /**
     * Filled lazily in onResume's clipboard read. handleSharedText uses it with !!, so a share
     * that arrives before the first read throws, and that exception is caught there.
     */
    @JvmField var clipboardManager : ClipboardManager? = null
    @JvmField var tabSwitchEnabled = true
    /**
     * Becomes true on the first back press of the tap-again path and returns to false 2000 ms
     * later. A second press while it is true calls finishAffinity.
     */
    private var exitPending = false
    /**
     * Public and set from outside this class. When it equals 1, onBackPressed moves the pager back
     * to page 0 instead of taking an exit path.
     */
    @JvmField var tabPosition : Int? = DEFAULT_VALUE
    private lateinit var adPrefsHelper : PrefsStore
    lateinit var utilsSharedPreference : PrefsManager
    /**
     * These ad fields start with these defaults and are overwritten from the "when_tab_switch"
     * object of the remote "ad_config" string in onCreate.
     */
    private var showTabSwitchAd = false
    private var adPriority = "am"
    private var adDelayMinutes = 0L
    private var adDelayMillis = 0L
    private var adPriorityType : AdNetwork? = null
    private val viewModel : DownloadViewModel by viewModel()
    /**
     * Main-dispatcher scope used to touch views from the IO coroutine in onResume. It is cancelled
     * in onDestroy.
     */
    private val mainScope = MainScope()
    /**
     * Replaced each time showRateDialog runs. handleRateChoice and onDestroy dismiss whichever
     * dialog it currently holds.
     */
    private var rateDialog : Dialog? = null
    private lateinit var binding : MainActivityBinding
    /**
     * Throws UninitializedPropertyAccessException if called before onCreate assigns binding.
     */
    fun getBinding() = binding
    fun getMainViewModel() = viewModel
    private var currentView : View? = null
    private var pagerAdapter : FragmentListAdapter? = null
    fun setView(view: View){
        currentView = view
    }

    override fun attachBaseContext(context : Context?){
        // Wraps the base context through LocaleManager with "en" before any resources load. A null
        // context throws here because of the !!.
        super.attachBaseContext(LocaleManager.applyLocale(context!!, "en"))
    }

    override fun onConfigurationChanged(newConfig : Configuration){
        super.onConfigurationChanged(newConfig)
        newConfig.let { Configuration(it) }
    }

    /**
     * Every refresh callback opens a fresh rate dialog.
     */
    override fun onRefresh() = showRateDialog()

    companion object {
        // Used as the first pager page, the first clip item index and the menu loop start.
        // onCreate sets position to DEFAULT_VALUE + 2 = 2.
        const val DEFAULT_VALUE = 0
        @JvmStatic
        fun setDownloadsBadgeVisible(mainActivity: MainActivity, isEnabled: Boolean) {
            val badgeDrawable = mainActivity.getBinding().navigationMenuBottom.getOrCreateBadge(R.id.downloads)
            badgeDrawable.setVisible(isEnabled)
        }

        // Maps a star count from the rate dialog. 1 to 3 opens the feedback mail and 4 or 5 opens
        // the store page. Both set "exitRate", so later back presses skip the dialog; any other
        // value does nothing.
        fun handleRateChoice(mainActivity: MainActivity, choice: Int) = when (choice){
            1,2,3->{
                mainActivity.utilsSharedPreference.putBoolean("exitRate", true)
                mainActivity.sendFeedbackEmail()
                mainActivity.rateDialog!!.dismiss()
            }
            4,5->{
                mainActivity.utilsSharedPreference.putBoolean("exitRate", true)
                // Every exception from the market intent is swallowed, so without a store app
                // nothing opens, but the dialog is still dismissed.
                try {
                    mainActivity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + mainActivity.packageName)
                        )
                    )
                } catch (e : Exception) {
                }
                mainActivity.rateDialog?.dismiss()
            }
            else -> Unit
        }
    }

    private fun handleSharedText(intent : Intent?){
        // Acts only on plain-text intents that carry EXTRA_TEXT. Other intents, including null,
        // are ignored.
        intent?.takeIf { it.type == "text/plain" && it.hasExtra("android.intent.extra.TEXT") }?.let { intent ->
            val url = intent.getStringExtra("android.intent.extra.TEXT")
            try {
                // Putting an empty clip on the clipboard means the read in onResume does not also
                // pick up an older copied link alongside the shared one.
                val clip = ClipData.newPlainText("","")
                clipboardManager!!.setPrimaryClip(clip)
            } catch (e : Exception){
                e.printStackTrace()
            }
            // setValue must run on the main thread. The shared text is posted to the errorMessage
            // LiveData, which is where observers receive it.
            getMainViewModel().errorMessage.value = url
        }
    }

    override fun onNewIntent(intent : Intent){
        super.onNewIntent(intent)
        // When an existing instance is reused, its new intent takes the same path as the launch
        // intent in onCreate.
        handleSharedText(intent)
    }

    /**
     * Registered with LocalBroadcastManager for "custom-event-name" in onCreate and unregistered
     * in onDestroy. Each broadcast rereads "DarkMode" from the "isLang" prefs and sets AppCompat's
     * night mode to MODE_NIGHT_YES (2) or MODE_NIGHT_NO (1).
     */
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context : Context?, intent : Intent){
            intent.getStringExtra("message")
            val langPrefs : SharedPreferences = this@MainActivity.getSharedPreferences("isLang", 0)
            val isDarkModeOn = langPrefs.getBoolean("DarkMode", false)
            when (isDarkModeOn){
                true->{
                    AppCompatDelegate.setDefaultNightMode(2)
                }
                else->{
                    AppCompatDelegate.setDefaultNightMode(1)
                }
            }
        }
    }

    private var isFirstTime = true
    /**
     * Builds a SENDTO mailto intent with a fixed subject and body. Any exception while resolving
     * or starting it is swallowed.
     */
    fun sendFeedbackEmail(){
        try {
            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse("mailto:feedback@mail.example")
                putExtra(Intent.EXTRA_SUBJECT, "subject of email")
                putExtra(Intent.EXTRA_TEXT, "body of email")
            }

            // Resolves the activity's own launch intent, not the mail intent
            if (this@MainActivity.intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        } catch (e : Exception){
        }
    }

    /**
     * Creates a new untitled, cancelable dialog on each call and shows it at once. Its width is
     * 90% of the screen, so a 1080 px display gives (1080 * 0.9).toInt() = 972 px, and its height
     * wraps the content.
     */
    private fun showRateDialog(){
        rateDialog = Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(R.layout.rate__us__dialog)
            // A transparent window background lets the layout's own shape show instead of the
            // default dialog frame.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = resources.displayMetrics
            val dialogWidth = (displayMetrics.widthPixels * 0.9).toInt()
            window?.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            val yesThanks = findViewById<LinearLayout>(R.id.cancelButton)
            val noThanks = findViewById<LinearLayout>(R.id.no_thanks)
            noThanks.setOnClickListener { dismiss() }
            // This button closes every activity in the task, while noThanks only closes the
            // dialog.
            yesThanks.setOnClickListener { finishAffinity() }
            // The five star rows pass 1 to 5 into handleRateChoice, which picks mail or store and
            // dismisses the dialog.
            findViewById<LinearLayout>(R.id.star1).setOnClickListener {
                handleRateChoice(this@MainActivity,1)
            }
            findViewById<LinearLayout>(R.id.star2).setOnClickListener {
                handleRateChoice(this@MainActivity,2)
            }
            findViewById<LinearLayout>(R.id.star3).setOnClickListener {
                handleRateChoice(this@MainActivity,3)
            }
            findViewById<LinearLayout>(R.id.star4).setOnClickListener {
                handleRateChoice(this@MainActivity,4)
            }
            findViewById<LinearLayout>(R.id.star5).setOnClickListener {
                handleRateChoice(this@MainActivity,5)
            }
            show()
        }
    }

    override fun onCreate(savedInstanceState : Bundle?){
        super.onCreate(savedInstanceState)
        // Below API 24, the stored "languageCode" (default "en") is applied by changing the
        // default Locale and updating the resources configuration in place.
        if (Build.VERSION.SDK_INT < 24) {
            sharedPreferences = getSharedPreferences("isLang", 0)
            val language = sharedPreferences?.getString("languageCode", "en")
            val locale = Locale(language!!)
            Locale.setDefault(locale)
            val configuration = getResources().configuration
            configuration.setLocale(locale)
            getResources().updateConfiguration(configuration, getResources().displayMetrics)
        }
        // Inflated with no parent so the view can be handed to setContentView afterwards.
        val rootView = layoutInflater.inflate(R.layout.main__screen, null, false)
        // Fails the same way as a generated view binding when a required view is absent
        val missingView : (Int) -> Nothing = { id ->
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        }
        val adlyyyy = rootView.findViewById<LinearLayout>(R.id.adlyyyy) ?: missingView(R.id.adlyyyy)
        val backRly = rootView.findViewById<RelativeLayout>(R.id.backRly) ?: missingView(R.id.backRly)
        // The root is cast to RelativeLayout and passed twice to the binding, as its root and as
        // drawerLayout, so onResume's layout checks run on the root view.
        val drawerLayout = rootView as RelativeLayout
        val exitRateLy = rootView.findViewById<LinearLayout>(R.id.exitRateLy) ?: missingView(R.id.exitRateLy)
        val exitRatingBar = rootView.findViewById<RatingBar>(R.id.exitRatingBar) ?: missingView(R.id.exitRatingBar)
        val exitView = rootView.findViewById<LinearLayout>(R.id.exitView) ?: missingView(R.id.exitView)
        val fmLayoutNativeExit = rootView.findViewById<FrameLayout>(R.id.fmLayoutNativeExit) ?: missingView(R.id.fmLayoutNativeExit)
        val getProNowButton = rootView.findViewById<Button>(R.id.getProNowButton) ?: missingView(R.id.getProNowButton)
        val gridListSwitchImv = rootView.findViewById<ImageView>(R.id.gridListSwitchImv) ?: missingView(R.id.gridListSwitchImv)
        val hamburgerMenuView = rootView.findViewById<AppCompatImageView>(R.id.hamburgerMenuView) ?: missingView(R.id.hamburgerMenuView)
        val instaView = rootView.findViewById<AppCompatImageView>(R.id.instaView) ?: missingView(R.id.instaView)
        val navigationMenuBottom = rootView.findViewById<BottomNavigationView>(R.id.navigationMenuBottom) ?: missingView(R.id.navigationMenuBottom)
        val navigationView = rootView.findViewById<NavigationView>(R.id.navigationView) ?: missingView(R.id.navigationView)
        val premiumButton = rootView.findViewById<AppCompatImageView>(R.id.premiumButton) ?: missingView(R.id.premiumButton)
        val tapExitLy = rootView.findViewById<LinearLayout>(R.id.tapExitLy) ?: missingView(R.id.tapExitLy)
        val titleView = rootView.findViewById<TextView>(R.id.title) ?: missingView(R.id.title)
        val toolbarCard = rootView.findViewById<CardView>(R.id.toolbarCard) ?: missingView(R.id.toolbarCard)
        val viewPager = rootView.findViewById<ViewPager>(R.id.viewPager) ?: missingView(R.id.viewPager)
        // Arguments are positional, so their order must match MainActivityBinding's constructor
        // exactly.
        binding = MainActivityBinding(
            drawerLayout, adlyyyy, backRly, drawerLayout, exitRateLy, exitRatingBar, exitView,
            fmLayoutNativeExit, getProNowButton, gridListSwitchImv, hamburgerMenuView, instaView,
            navigationMenuBottom, navigationView, premiumButton, tapExitLy, titleView, toolbarCard,
            viewPager
        )
        setContentView(binding.root)
        val configuration = resources.configuration
        configuration.let { Configuration(configuration) }
        val mainLooper : Looper = Looper.getMainLooper()
        Handler(mainLooper)
        utilsSharedPreference = PrefsManager(this)
        adPrefsHelper = PrefsStore(this)
        // Sets up the database and the shared AppState scopes before any fragment can use them.
        // onDestroy resets Repository.initialized.
        Repository.INSTANCE.initDatabase(applicationContext)
        AppState.appContext = applicationContext
        // These scopes belong to AppState, not to this activity, and onDestroy does not cancel
        // them.
        AppState.mainScope = MainScope()
        AppState.ioScope = CoroutineScope(Dispatchers.IO)
        binding.navigationView.setNavigationItemSelectedListener(this)
        // The index passed to MainActivityClickListener picks which action a view triggers. Views
        // 0 to 4 each get their own index.
        binding.hamburgerMenuView.setOnClickListener(MainActivityClickListener(0, this))
        binding.viewPager.addOnPageChangeListener(MainPageChangeListener(this))
        binding.navigationMenuBottom.setOnNavigationItemSelectedListener(NavigationItemListener(this))
        binding.instaView.setOnClickListener(MainActivityClickListener(1, this))
        binding.gridListSwitchImv.setOnClickListener(MainActivityClickListener(2, this))
        binding.getProNowButton.setOnClickListener(MainActivityClickListener(3, this))
        binding.premiumButton.setOnClickListener(MainActivityClickListener(4, this))
        // If PrefsHolder.sharedPreferences throws, the app counts as having ads, and the pro and
        // premium buttons stay visible.
        val adsRemoved = try {
            PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
        } catch (e : Exception) {
            false
        }
        when (adsRemoved) {
            true -> {
                binding.apply {
                    getProNowButton.visibility = View.GONE
                    premiumButton.visibility = View.GONE
                    premiumButton.clearAnimation()
                }
            }

            else -> {
                binding.apply {
                    getProNowButton.visibility = View.VISIBLE
                    premiumButton.visibility = View.VISIBLE
                }
            }
        }
        val fm = supportFragmentManager
        // Page 0 is HomeFragment and page 1 is DownloadsFragment. onBackPressed's check of
        // tabPosition against 1 depends on this order.
        pagerAdapter = FragmentListAdapter(fm)
        pagerAdapter!!.fragments.add(HomeFragment())
        pagerAdapter!!.fragments.add(DownloadsFragment())
        binding.viewPager.setAdapter(pagerAdapter)
        binding.viewPager.addOnPageChangeListener(EmptyPageChangeListener())
        // Runs after the pager and its fragments exist, so shared text from the launch intent
        // reaches the view model after setup.
        handleSharedText(intent)
        val loadingPleaseWait = getString(R.string.loadingPleaseWait)
        MaterialDialog(this).apply {
            cornerRadius(16f)
            customView(R.layout.progress_dialog)
            val textView = getCustomView().findViewById<TextView>(R.id.textView)
            textView.text = loadingPleaseWait
            cancelable(false)
        }
        getMainViewModel().messages.observe(this, NoOpObserver.INSTANCE)
        getMainViewModel().position.value = DEFAULT_VALUE + 2
        // Observing with this activity as owner stops the observer when the activity is destroyed.
        getMainViewModel().mediaType.observe(this, MediaTypeObserver<MediaType>(this))
        val intent = Intent(this, ClippingService::class.java)
        // Every exception from startService is swallowed, so the activity keeps starting when the
        // service cannot be started.
        try {
            startService(intent)
        } catch (e : Exception){
        }
        // Once a rating choice has been made, the inline rating row is hidden for good.
        if (utilsSharedPreference.getBoolean("exitRate", false))
            binding.exitRateLy.visibility = View.GONE
        // A mutable holder shared with RatingChangeListener. The star count starts at 1, and the
        // listener can update it.
        val noOfStar = Ref.IntRef()
        noOfStar.element = 1
        binding.exitRatingBar.setOnRatingBarChangeListener(RatingChangeListener(this, noOfStar))
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("custom-event-name"))
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        val builder = FirebaseRemoteConfigSettings.Builder()
        // A one-second minimum fetch interval. These settings are applied only after the parsing
        // below.
        builder.setMinimumFetchIntervalInSeconds(1)
        val configSettings = builder.build()
        try {
            // No fetch is started here, so this reads the values that are already active. A
            // missing key or bad JSON lands in the JSONException catch; fields assigned before the
            // failing step keep their new values, and the rest keep their defaults.
            val adConfig : String = remoteConfig.getString("ad_config")
            val json = JSONObject(adConfig)
            val tabSwitch = json.getJSONObject("when_tab_switch")
            showTabSwitchAd = tabSwitch.getBoolean("show")
            adPriority = tabSwitch.getString("priority")
            val delayStr = tabSwitch.getString("delay")
            adDelayMinutes = delayStr.toLong()
            // Converts minutes to milliseconds. For example, a delay of "5" gives 5 * 60 * 1000 =
            // 300000 ms.
            adDelayMillis = adDelayMinutes * 60 *1000
            // The priority string is mapped to an AdNetwork value by PostActions.parseAdNetwork.
            adPriorityType = PostActions.parseAdNetwork(adPriority)
            val adsRemoved: Boolean = try {
                PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
            } catch (e: Exception) {
                false
            }
            if (!adsRemoved && showTabSwitchAd) {
                adPriorityType?.ordinal
            }
            Log.d("adConfig", "adConfig: $adConfig")
            Log.d("adConfig", "jsonObject: $tabSwitch")
            Log.d("adConfig", "initRemoteConfig: $adPriority")
            Log.d("adConfig", "initRemoteConfig: $showTabSwitchAd")
            Log.d("adConfig", "initRemoteConfig: $adDelayMinutes: $adDelayMillis")
        } catch (ex: JSONException) {
            Log.d("jsonException", "initRemoteConfig: " + ex.message)
        }
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.setDefaultsAsync(R.xml.firebas_config)
        val blinking = AnimationUtils.loadAnimation(this, R.anim.blink)
        binding.premiumButton.startAnimation(blinking)
        binding.backRly.setOnClickListener(BackButtonClickListener(0, this))
        binding.tapExitLy.setOnClickListener(BackButtonClickListener(1, this))
        // A once-a-day check: 86400000 ms is 24 hours. lastTime defaults to 0, so the first launch
        // always passes, stores the current time and sets "isFirstTime" to false without opening
        // anything. A launch at least a day later with ads not removed opens SubscriptionActivity.
        val lastSavedTime = adPrefsHelper.prefs.getLong("lastTime", 0L)
        val currentTime = System.currentTimeMillis()
        if (!(currentTime - lastSavedTime < 86400000)) {
            val newTime = System.currentTimeMillis()
            adPrefsHelper.prefs.edit().putLong("lastTime", newTime).apply()
            val adsRemoved: Boolean = try {
                PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
            } catch (e: Exception) {
                false
            }
            if (!adsRemoved) {
                isFirstTime = adPrefsHelper.prefs.getBoolean("isFirstTime", true)
                Log.d("isFirstTime", "showRemoveAdDialogEveryDay: $isFirstTime")
                if (!isFirstTime) {
                    val intent = Intent(this, SubscriptionActivity::class.java)
                    // NEW_TASK lets SubscriptionActivity start as a task of its own.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(intent)
                }
            }
            adPrefsHelper.prefs.edit().putBoolean("isFirstTime", false).apply()
        }
    }

    /**
     * Handles three drawer items. Any other item only gets checked. Returning true tells the
     * NavigationView that the selection was handled.
     */
    override fun onNavigationItemSelected(item : MenuItem) : Boolean {
        when (item.itemId) {
            R.id.howToDownload -> {
                startActivity(Intent(this, HowToDownloadActivity::class.java))
            }

            R.id.rateus -> {
                // Tries the https store URL first and falls back to the market URI. If no activity
                // can handle the fallback either, its ActivityNotFoundException is not caught.
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())
                        )
                    )
                } catch (anfe : ActivityNotFoundException) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + getPackageName())
                        )
                    )
                }
            }

            R.id.shareApp -> {
                val sharingIntent = Intent()
                sharingIntent.action = Intent.ACTION_SEND
                // This link uses a fixed package id, while the rate item builds its link from
                // getPackageName().
                val shareBody = getString(R.string.share_text2) + ": https://play.google.com/store/apps/details?id=com.mibevel.instasaver.downloadinstagramvideo"
                sharingIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    shareBody
                )
                sharingIntent.type = "text/plain"
                startActivity(Intent.createChooser(sharingIntent, "Share via"))
            }
        }
        // Clears every check mark first, then checks only the chosen item, so at most one drawer
        // item shows as selected.
        val menu = binding.navigationView.menu
        val size = menu.size()
        if (size > 0) {
            for (i in DEFAULT_VALUE until size) {
                val menuItem = menu.getItem(i)
                menuItem.isChecked = false
            }
        }
        item.isChecked = true
        return true
    }

    override fun onBackPressed() {
        try {
            // On the downloads page, back returns to the home page and nothing else happens.
            if (tabPosition == 1) {
                binding.viewPager.setCurrentItem(DEFAULT_VALUE)
            }
            else {
                // Without "exitRate", every back press outside page 1 opens the rate dialog. After
                // a rating, the ads flag decides the exit path.
                val exitRate = utilsSharedPreference.getBoolean("exitRate", false)
                when (exitRate) {
                    false -> showRateDialog()
                    else -> {
                        val adsRemoved: Boolean = try {
                            PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
                        } catch (e: Exception) {
                            false
                        }
                        try {
                            when(adsRemoved) {
                                false-> {
                                    if (utilsSharedPreference.getBoolean("exitRate", false)) {
                                        binding.exitRateLy.visibility = View.GONE
                                        // With ads and no network, the tap-again toast path is
                                        // used. With a network, the backRly panel path is used.
                                        val networkAvailable = PostActions.isNetworkAvailable(this)
                                        when(networkAvailable) {
                                            false-> {
                                                // The first press shows the toast and arms a 2000 ms
                                                // window. A second press inside that window calls
                                                // finishAffinity, and a later press starts over.
                                                if (!exitPending) {
                                                    exitPending = true
                                                    Toast.makeText(this, getString(R.string.tap_again_to_exit), Toast.LENGTH_SHORT).show()
                                                    val mainHandler = Handler(Looper.getMainLooper())
                                                    mainHandler.postDelayed ({
                                                        exitPending = false
                                                    }, 2000L)
                                                }
                                                else {
                                                    finishAffinity()
                                                    return
                                                }
                                            }
                                            else-> {
                                                // The backRly panel is a two-step exit: the first
                                                // press shows it, and a press while it is visible
                                                // closes every activity in the task.
                                                when (binding.backRly.visibility) {
                                                    View.VISIBLE-> {
                                                        finishAffinity()
                                                        return
                                                    }
                                                    else-> {
                                                        binding.backRly.visibility = View.VISIBLE
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        when (binding.backRly.visibility) {
                                            View.VISIBLE-> {
                                                finishAffinity()
                                                return
                                            }
                                            else-> {
                                                binding.backRly.visibility = View.VISIBLE
                                                return
                                            }
                                        }
                                    }
                                }
                                true-> {
                                    if (!utilsSharedPreference.getBoolean("exitRate", false)) {
                                        when (binding.backRly.visibility) {
                                            View.VISIBLE-> {
                                                finishAffinity()
                                                return
                                            }
                                            else-> {
                                                binding.backRly.visibility = View.VISIBLE
                                                return
                                            }
                                        }
                                    }
                                    // Users without ads always exit by tapping twice within 2000
                                    // ms.
                                    if (!exitPending) {
                                        exitPending = true
                                        Toast.makeText(this, getString(R.string.tap_again_to_exit), Toast.LENGTH_SHORT).show()
                                        val mainHandler = Handler(Looper.getMainLooper())
                                        mainHandler.postDelayed ({
                                            exitPending = false
                                        }, 2000L)
                                    }
                                    else {
                                        finishAffinity()
                                        return
                                    }
                                }
                            }
                        }
                        catch (ex : Exception) {
                            // Any exception thrown while choosing an exit path just finishes this
                            // activity.
                            finish()
                            return
                        }
                    }
                }
            }
        }
        catch (exception : Exception){
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reads the saved path, with a default under the public Download folder, and hands it to
        // PostActions.pendingCaption on every resume.
        val newPath : String? = utilsSharedPreference.getString("newPath",
            "/storage/emulated/0/Download/InstaSaver")
        newPath?.let { PostActions.pendingCaption = it }
        val isOnResume : Boolean = utilsSharedPreference.getBoolean("isOnResume", false)
        val backButtonPressed : Boolean = utilsSharedPreference.getBoolean("settingBtn", false)
        // The "isOnResume" and "settingBtn" flags toggle here. With both false, isOnResume becomes
        // true; on the next resume it is true and is reset to false. If isOnResume is false and
        // settingBtn is true, only settingBtn is cleared.
        when (isOnResume) {
            true -> utilsSharedPreference.putBoolean("isOnResume", false)
            else -> {
                when (backButtonPressed) {
                    false -> utilsSharedPreference.putBoolean("isOnResume", true)
                    else -> utilsSharedPreference.putBoolean("settingBtn", false)
                }
            }
        }
        // Reads the current clipboard text and hands it to the callback
        val readClipboard : () -> Unit = {
            val clipboardCallback = ClipboardCopyCallback(this)
            val clipText : String? = try {
                // A null clipboard manager, an empty clipboard or a failed conversion all end in
                // the catch, so the callback receives null instead of text.
                clipboardManager!!.primaryClip!!.getItemAt(DEFAULT_VALUE).coerceToText(this).toString()
            } catch (e : Exception){
                e.printStackTrace()
                null
            }
            clipboardCallback.invoke(clipText)
        }

        when {
            // From Android 10, clipboard reads succeed only while the app has input focus, so the
            // read waits for a layout pass of the root view instead of running at once.
            android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q -> {
               val layoutRoot: View = binding.drawerLayout
                try {
                    layoutRoot.viewTreeObserver.addOnGlobalLayoutListener(
                        RunOnLayoutListener(
                            {
                                // Gets the ClipboardManager only when the field is still null. If
                                // that fails, the field stays null and readClipboard passes null
                                // to the callback.
                                if (clipboardManager == null){
                                    try {
                                        clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                    }
                                    catch (e : Exception){
                                        e.printStackTrace()
                                        clipboardManager = null
                                    }
                                }
                                readClipboard()
                            },
                            layoutRoot
                        )
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
               val layoutRoot: View = binding.drawerLayout
                // Below Android 10, the clipboard is read at once when the root is already laid
                // out, and otherwise on the next global layout.
                when(layoutRoot.isLaidOut) {
                    true -> {
                        try {
                            if (clipboardManager == null){
                                clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                            }
                        }
                        catch (e : Exception){
                            e.printStackTrace()
                            clipboardManager = null
                        }
                        readClipboard()
                    }

                    else -> {
                        try {
                            layoutRoot.viewTreeObserver.addOnGlobalLayoutListener(
                               RunOnLayoutListener(
                                    {
                                        if (clipboardManager == null){
                                            try {
                                                clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                                            }
                                            catch (e : Exception){
                                                e.printStackTrace()
                                                clipboardManager = null
                                            }
                                        }
                                        readClipboard()
                                    },
                                    layoutRoot
                                )
                            )
                        } catch (e : Exception){
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
        // This coroutine runs on the IO dispatcher from coroutineContext, so the prefs are read
        // off the main thread and every view change is posted through mainScope. Each resume
        // launches a new coroutine.
        launch {
            val adsRemoved : Boolean = try {
                PrefsHolder.sharedPreferences.getBoolean("adsRemoved", false)
            } catch (e : Exception){
                false
            }

            when (adsRemoved) {
                true -> {
                    // Premium UI is hidden only when both "adsRemoved" and "purchase" are true.
                    // The fragments' static ad containers are hidden only when they exist.
                    val purchasedSub = try {
                        PrefsHolder.sharedPreferences.getBoolean("purchase", false)
                    }
                   catch (e : Exception){
                       e.printStackTrace()
                       false
                    }
                    when(purchasedSub) {
                        true-> {
                            mainScope.launch {
                                binding.premiumButton.visibility = View.GONE
                                binding.premiumButton.clearAnimation()
                                binding.getProNowButton.visibility = View.GONE
                                HomeFragment.adContainer?.visibility = View.GONE
                                DownloadsFragment.adContainer?.visibility = View.GONE
                            }
                        }
                         else-> {
                             // With ads removed but no "purchase" flag, the premium button stays
                             // visible.
                             mainScope.launch { binding.premiumButton.visibility = View.VISIBLE }
                         }
                    }
                } else -> {
                    mainScope.launch { binding.premiumButton.visibility = View.VISIBLE }
                }
            }
        }
    }

    override fun onDestroy(){
        // The receiver is unregistered before the activity tears down, so no dark-mode broadcast
        // reaches it afterwards.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
        // Dismissing the dialog here stops it from outliving the activity's window.
        rateDialog?.dismiss()
        Repository.initialized = false
        // cancel() stops the IO scope behind coroutineContext. The next line stops the main scope
        // used for view updates.
        cancel()
        mainScope.cancel()
    }

    /**
     * The getter reads the private lifecycleScope below. As a member, that property takes
     * precedence over AndroidX's lifecycleScope extension of the same name.
     */
    override val coroutineContext : CoroutineContext
        get() = lifecycleScope.coroutineContext
    /**
     * This IO scope has its own Job, which onDestroy cancels through cancel().
     */
    private val lifecycleScope = CoroutineScope(Dispatchers.IO)

}
