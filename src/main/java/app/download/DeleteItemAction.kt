/*
 * Deletes the media file shown on the pager's current page and refreshes the pager. As a () ->
 * Unit it can be passed wherever a plain callback is expected, and invoke hands the work to
 * deleteCurrentItem.
 */
package app.download

import android.view.View
import android.widget.Toast
import androidx.viewpager2.widget.ViewPager2
import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity
import com.mibevel.instasaver.downloadinstagramvideo.R

class DeleteItemAction(
    private val pager: ViewPager2, private val view: View
) : () -> Unit {
    fun deleteCurrentItem() {
        try {
            val adapter = pager.adapter as PostActivity.PostViewAdapter
            val file = PostActions.getCurrentMediaFile(pager, adapter.links).second
            // If delete returns false, nothing is rescanned or reloaded, and a toast reports the
            // failure.
            if (file.delete()) {
                PostActions.scanMediaFile(view.context, file)
                adapter.reload()
                // Re-attach the adapter so the pager rebuilds its pages
                pager.adapter = null
                pager.adapter = adapter
                return
            }
            Toast.makeText(view.context, R.string.failedToDeleteThisItem, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun invoke() {
        deleteCurrentItem()
    }

}
