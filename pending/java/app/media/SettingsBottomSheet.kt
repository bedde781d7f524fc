package app.media

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.download.DataRefreshListener
import app.download.PrefsManager
import b.g.b.d.i.e
import com.mibevel.instasaver.downloadinstagramvideo.LangIntenyt
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.mibevel.instasaver.downloadinstagramvideo.databinding.BottomSheatLayoutBinding

/**
 * Every menu row forwards to the host activity, which must implement BottomSheetBtnClick or a
 * click throws ClassCastException.
 */
class SettingsBottomSheet : e(), DataRefreshListener {
    private lateinit var context: Context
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

    lateinit var prefs: PrefsManager
    private lateinit var listener: DataRefreshListener
    val items = ArrayList<String>()

    override fun onRefresh() {

    }

    override fun m(): Int = R.style.AppBottomSheetDialogTheme

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
        // The host activity must also be a LangIntenyt, or attaching throws ClassCastException.
        listener = activity as LangIntenyt
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root itself.
        binding = BottomSheatLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = PrefsManager(requireContext())

        // Once "exitRate" is true the rate-us row stays hidden. The default of false keeps it
        // visible, and the value is re-read each time the view is created.
        if (prefs.getBoolean("exitRate", false)) {
            binding.rateusLl.visibility = View.GONE
        }

        binding.disclamerLl.setOnClickListener {
            (activity as BottomSheetBtnClick).disclaimerClick()
        }

        binding.languageLl.setOnClickListener {
            (activity as BottomSheetBtnClick).selectLanguageClick()
        }

        binding.howToBwnLl.setOnClickListener {
            (activity as BottomSheetBtnClick).needHelpClick()
        }

        binding.rateusLl.setOnClickListener {
            (activity as BottomSheetBtnClick).rateUsClick()
        }

        binding.ppolicyLl.setOnClickListener {
            (activity as BottomSheetBtnClick).privacyPolicyClick()
        }

        binding.settingLl.setOnClickListener {
            (activity as BottomSheetBtnClick).settingClick()
        }

        binding.shareAppLl.setOnClickListener {
            (activity as BottomSheetBtnClick).shareApp()
        }

    }

}
