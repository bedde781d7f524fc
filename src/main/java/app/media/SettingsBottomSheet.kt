/*
 * Shows a bottom-sheet settings menu. Each row forwards its click to a SettingsClickListener built
 * with a distinct number and this sheet, except the history row, which clears recently visited
 * data through Repository and closes the sheet. Attaching stores the context and takes the host
 * activity as the refresh listener. The view is built in onCreateView; onViewCreated then loads
 * PrefsManager, hides the rate row once the exitRate flag is set and wires every click.
 */
package app.media

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.download.DataRefreshListener
import app.download.PrefsManager
import app.download.Repository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mibevel.instasaver.downloadinstagramvideo.SettingsSheetHost
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.databinding.BottomSheatLayoutBinding
import unnamed.SettingsClickListener

/**
 * The settings menu: each row runs its SettingsClickListener kind. The host activity must be a
 * SettingsSheetHost, which the rate row refreshes.
 */
class SettingsBottomSheet : BottomSheetDialogFragment(), DataRefreshListener {
    /**
     * Set in onAttach and not cleared in this class, so it keeps the last attaching context.
     */
    @JvmField
    var appContext: Context? = null
    /**
     * Usable only from onCreateView on; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: BottomSheatLayoutBinding

    interface BottomSheetBtnClick {
        fun disclaimerClick()
        fun needHelpClick()
        fun selectLanguageClick()
        fun rateUsClick()
        fun privacyPolicyClick()
        fun settingClick()
        fun shareApp()
        fun deleteHistoryClick()
    }

    /**
     * Created in onViewCreated, so reading it before the view exists throws.
     */
    lateinit var prefs: PrefsManager
    @JvmField
    var listener: DataRefreshListener? = null
    @JvmField
    var labels = ArrayList<String>()

    /**
     * Left empty, so a refresh request has no effect on this sheet.
     */
    override fun onRefresh() {

    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.appContext = context
        // The host activity must also be a SettingsSheetHost, or attaching throws ClassCastException.
        listener = activity as SettingsSheetHost
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheatLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = PrefsManager(requireContext())

        // A stored true under exitRate hides the rate row; a missing key reads as false and the
        // row stays visible.
        if (prefs.getBoolean("exitRate", false)) {
            binding.rateusLl.visibility = View.GONE
        }

        // Each row gets its own number from 0 to 6, passed with this sheet to
        // SettingsClickListener.
        binding.disclamerLl.setOnClickListener(SettingsClickListener(6, this))

        binding.languageLl.setOnClickListener(SettingsClickListener(0, this))

        binding.howToBwnLl.setOnClickListener(SettingsClickListener(1, this))

        binding.rateusLl.setOnClickListener(SettingsClickListener(3, this))

        binding.ppolicyLl.setOnClickListener(SettingsClickListener(5, this))

        binding.settingLl.setOnClickListener(SettingsClickListener(4, this))

        binding.shareAppLl.setOnClickListener(SettingsClickListener(2, this))

        // Clearing the history is the one row with no SettingsClickListener kind.
        binding.deleteHistoryLl.setOnClickListener {
            // The empty callback means nothing waits for the sweep to finish; the sheet is
            // dismissed at once.
            Repository.INSTANCE.cleanSweepRecentlyVisitedData {}
            dismiss()
        }

    }

}
