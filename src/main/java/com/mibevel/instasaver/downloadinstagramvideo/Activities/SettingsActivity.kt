/*
 * Each row writes to its own store. Dark mode and notifications go to PrefsManager; the folder
 * goes both to the Repository settings JSON and to PrefsManager; login state comes from the
 * observed InstagramUserDao through LoginStateObserver. The login row either starts
 * InstaLoginActivity or opens the logout dialog, and isLoggedIn decides which. The activity is its
 * own coroutine scope on the IO dispatcher: runInAWorker uses it, and onDestroy cancels it.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.preference.PreferenceManager
import app.callbacks.LoginStateObserver
import app.callbacks.LogoutClickListener
import app.callbacks.RunInWorkerContinuation
import app.databinding.SettingsBinding
import app.download.PrefsManager
import app.download.Repository
import com.google.gson.Gson
import com.mibevel.instasaver.downloadinstagramvideo.FolderPathSettings
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.room.InstagramUserDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Settings: Instagram login and logout, dark mode, the "link copied" notification and the
 * download folder.
 */
class SettingsActivity : AppCompatActivity(), CoroutineScope {
    /**
     * Dispatchers.IO with its own Job, so the cancel() in onDestroy stops every coroutine launched
     * from this screen.
     */
    override val coroutineContext: CoroutineContext = Dispatchers.IO + Job()

    lateinit var binding: SettingsBinding
    lateinit var instagramUserDao: InstagramUserDao
    private lateinit var utilsSharedPreference: PrefsManager

    @JvmField
    var isLoggedIn = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        binding = SettingsBinding(this)
        utilsSharedPreference = PrefsManager(this)
        Repository.INSTANCE.initDatabase(applicationContext)
        instagramUserDao = Repository.getInstagramUserDao(Repository.INSTANCE)
        // Observing with this activity as the lifecycle owner stops updates once the activity is
        // destroyed.
        instagramUserDao.getAllAndObserve().observe(this, LoginStateObserver<List<*>>(this))
        binding.backBtn.setOnClickListener { finish() }
        binding.loginRow.setOnClickListener {
            // isLoggedIn is checked when the row is tapped, so the row always acts on the latest
            // state that was observed.
            if (isLoggedIn) showLogoutDialog()
            else startActivityForResult(Intent(this, InstaLoginActivity::class.java), InstaLoginActivity.REQUEST_CODE)
        }
        // Each switch is restored before its listener is attached, so restoring the saved value
        // neither writes it back nor sends the theme broadcast.
        binding.darkModeSwitch.isChecked = utilsSharedPreference.getBoolean("DarkMode", false)
        binding.darkModeSwitch.setOnCheckedChangeListener { _, checked ->
            // MainActivity's receiver applies the mode; BaseApp reads themePref at the next start.
            utilsSharedPreference.putBoolean("DarkMode", checked)
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("themePref", if (checked) "dark" else "light").apply()
            LocalBroadcastManager.getInstance(this).sendBroadcast(Intent("custom-event-name").putExtra("message", "theme"))
        }
        binding.notifySwitch.isChecked = utilsSharedPreference.getBoolean("isNotified", false)
        binding.notifySwitch.setOnCheckedChangeListener { _, checked -> utilsSharedPreference.putBoolean("isNotified", checked) }
        binding.folderRow.setOnClickListener {
            startActivityForResult(Intent(this, FolderPicker::class.java), FOLDER_REQUEST_CODE)
        }
        Repository.INSTANCE.getAppSettings { binding.folderPathTv.text = it.savePath }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data, so path is null and nothing is saved.
        val path = data?.getStringExtra("data")
        if (requestCode == FOLDER_REQUEST_CODE && resultCode == Activity.RESULT_OK && path != null) {
            // Downloads read "settings"; MainActivity reads "newPath".
            Repository.INSTANCE.settingsStore.prefs.edit().putString("settings", Gson().toJson(FolderPathSettings(path))).apply()
            utilsSharedPreference.putString("newPath", path)
            binding.folderPathTv.text = path
        }
    }

    private fun showLogoutDialog() {
        // The dialog is built inside its own apply block, so the ObjectRef gives
        // LogoutClickListener a way to reach it. The element is assigned as soon as apply returns,
        // which is before any click can happen.
        val dialogRef = Ref.ObjectRef<Dialog>()
        dialogRef.element = Dialog(this).apply {
            setContentView(R.layout.logout_dialog)
            findViewById<TextView>(R.id.logoutNoTv).setOnClickListener { dismiss() }
            findViewById<TextView>(R.id.logoutYesTv).setOnClickListener(LogoutClickListener(this@SettingsActivity, dialogRef))
            show()
        }
    }

    /**
     * Runs callback off the main thread.
     */
    fun runInAWorker(callback: () -> Unit) {
        // The cast hands RunInWorkerContinuation to launch as the coroutine body, which runs on
        // this scope's IO dispatcher.
        @Suppress("UNCHECKED_CAST")
        launch(block = RunInWorkerContinuation(callback, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onDestroy() {
        cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Differs from InstaLoginActivity.REQUEST_CODE, which onActivityResult here does not
         * handle.
         */
        const val FOLDER_REQUEST_CODE = 4141
    }
}
