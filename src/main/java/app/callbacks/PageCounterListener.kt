/*
 * Updates the page counter text whenever the post pager settles on a page. It shows the one-based
 * position over a link count, and the activity's mediaType decides which count is used.
 */
package app.callbacks

import androidx.viewpager2.widget.ViewPager2
import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity

class PageCounterListener(val host: PostPagerSetup) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        try {
            val viewPager = host.activity.binding.viewPager
            val postViewAdapter = viewPager.adapter as PostActivity.PostViewAdapter
            val links = postViewAdapter.links
            // With no links the counter is cleared instead of showing a count.
            if (links.isEmpty()) {
                host.activity.binding.counterTv.setText("")
                return
            }
            val activity = host.activity
            val mediaType = activity.mediaType
            // Example: position 0 with three photoUrls and mediaType 1 gives "1/3".
            if (mediaType == 1) {
                activity.binding.counterTv.setText("${position + 1}/${links.photoUrls.size}")
            } else if (mediaType == 2) {
                activity.binding.counterTv.setText("${position + 1}/${links.videoUrls.size}")
            } else {
                activity.binding.counterTv.setText("${position + 1}/${links.size()}")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
