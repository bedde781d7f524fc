/*
 * Pastes the clipboard's first item as text into the fragment's link field, or shows a toast when
 * there is nothing usable to paste.
 */
package app.download

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.mibevel.instasaver.downloadinstagramvideo.R

class PasteClickListener(val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        var pasteData: String?
        try {
            try {
                // The ClipboardManager is looked up once and cached on the fragment. A failed
                // lookup leaves it null, so the later access throws and is caught below.
                if (fragment.clipboardManager == null) {
                    fragment.clipboardManager =
                        fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                }
            } catch (e: Exception) {
                e.printStackTrace()
                fragment.clipboardManager = null
            }

            fragment.clipboardManager!!.primaryClip!!.getItemAt(0).coerceToText(fragment.requireContext()).toString()
            .also { pasteData = it }
        } catch (e2: Exception) {
            e2.printStackTrace()
            pasteData = null
        }

        // A missing clip, a caught failure, or text that is empty or only whitespace all lead to
        // the toast.
        if (pasteData?.isNotBlank() == true) {
            fragment.binding.linkEditText.setText(pasteData)
            HomeFragment.maybeShowAds(fragment)
        } else {
            Toast.makeText(fragment.requireContext(), R.string.nothingToPaste, Toast.LENGTH_SHORT)
                .show()
        }
    }
}
