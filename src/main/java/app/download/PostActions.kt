/*
 * Groups stateless helpers for a screen that shows a downloaded post: toasts, an info dialog, a
 * network check, opening a link in Instagram, and wiring the per-post action buttons.
 * getCurrentMediaFile maps the pager's current page to a file on disk, and bindActions shares,
 * reposts or deletes that file. Photos come first in page order and videos follow, so the index
 * arithmetic depends on the file-name lists lining up with the URL lists. Deletion asks for
 * confirmation in a dialog, removes the file, rescans its path and then reports the result through
 * the caller's callback.
 */
package app.download

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.materialdialogs.MaterialDialog

import app.ads.AdNetwork

import com.mibevel.instasaver.downloadinstagramvideo.R

import com.velvolor.instaparsingengine.LinkParseResult

import java.io.Closeable
import java.io.File

object PostActions {

    var pendingCaption : String = ""
    var busy: Boolean = false

    /**
     * Posts to the main looper so callers on background threads can use it. The toast appears on a
     * later pass of the main loop, not before this returns.
     */
    @JvmStatic
    fun Context.showToast(message: String) {
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show()
        }
    }



    /**
     * Builds a title-less, cancellable dialog 90% as wide as the screen, for example 972 px on a
     * 1080 px display. Its window is transparent so the layout's own background shows. Any
     * exception while building or showing it is swallowed, and then no dialog appears.
     */
    @JvmStatic
    fun showDetailDialog(context: Context) {
        try{
            val dialog = Dialog(context)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(true)
            dialog.setContentView(R.layout.detail_dialog_layout)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            val displayMetrics = context.resources.displayMetrics
            val width = (displayMetrics.widthPixels * 0.9).toInt()
            dialog.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            val okBtn = dialog.findViewById<TextView>(R.id.okBtn)
            okBtn.setOnClickListener {
                dialog.dismiss()
            }
            dialog.show()
        }catch (e: Exception){

        }

    }

    /**
     * On API 23 and later, the device counts as online only if the active network reports a Wi‑Fi,
     * cellular, Ethernet or Bluetooth transport. A missing network or missing capabilities gives
     * false. This checks the transport type, not whether the network can actually reach the
     * internet.
     */
    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network)
            networkCapabilities?.let {
                it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)
            } ?: false
        } else {
            // Older releases have no activeNetwork, so the deprecated connection flag of
            // NetworkInfo is used instead, and a null info means offline.
            @Suppress("DEPRECATION")
            val networkInfo = connectivityManager.activeNetworkInfo
            @Suppress("DEPRECATION")
            networkInfo?.isConnected ?: false
        }
    }

    /**
     * Limiting the intent to the Instagram package makes startActivity throw when that app is not
     * installed. The catch turns that failure, or any other, into a short toast.
     */
    @JvmStatic
    fun openInInstagram(context: Context, originalLink: String) {
        try {
            val instagramIntent = Intent(Intent.ACTION_VIEW, Uri.parse(originalLink))
            instagramIntent.setPackage("com.instagram.android")
            context.startActivity(instagramIntent)
        } catch (e: Exception) {
            Toast.makeText(context, R.string.noInstagramInstalled, Toast.LENGTH_SHORT).show()
            e.printStackTrace()
        }
    }

    /**
     * Logs a failed close instead of rethrowing it, so cleanup code that calls this goes on
     * running.
     */
    @JvmStatic
    fun <T : Closeable> closeQuietly(resource: T) {
        try {
            resource.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Pages hold photos first and then videos. With 3 photos, page 1 gives (true, photo name 1)
     * and page 4 gives (false, video name 4 - 3 = 1). The first value of the Pair says whether the
     * page is a photo, and the name is resolved against post.postPath.
     */
    @JvmStatic
    fun getCurrentMediaFile(viewPager : ViewPager2, post: LinkParseResult): Pair<Boolean, File> {
        val index = viewPager.currentItem
        val isPhoto: Boolean
        val fileName: String
        if (index < post.photoUrls.size) {
            isPhoto = true
            fileName = post.photoUrlsFileNames[index]
        } else {
            isPhoto = false
            fileName = post.videoUrlsFileNames[index - post.photoUrls.size]
        }
        val info = Pair(isPhoto, File(post.postPath, fileName))
        return info
    }


    /**
     * Sets listeners only on buttons that are not null. Every listener keeps this file and post,
     * so showing a different page needs another call. callback receives whether a confirmed delete
     * removed the file.
     */
    @JvmStatic
    fun bindActions(
        callback: (Boolean) -> Unit,
        file: File,
        post: LinkParseResult,
        btnTags: View?,
        btnOpenInsta: View?,
        btnCaption: View?,
        btnRepost: View?,
        btnShare: View?,
        btnDelete: View?
    ) {

        btnOpenInsta?.setOnClickListener(View.OnClickListener {

            // If the post has no original link, the button does nothing.
            val link = post.originalUrl ?: return@OnClickListener
            openInInstagram(btnOpenInsta.context,link)

        })

        // Repost sends the video file this screen was bound to. A post with no videos shows the
        // failure toast instead.
        btnRepost?.setOnClickListener {
            try {
                val videoFiles = post.videoUrls
                // The check looks at post.videoUrls, while the stream that gets sent is the file
                // passed to bindActions.
                if (videoFiles == null || videoFiles.isEmpty()) {
                    Toast.makeText(
                        btnRepost.context,
                        R.string.failed_to_repost,
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }

                val videoFile = file

                // The authority must match the app's FileProvider, packageName plus ".provider".
                // If it does not, or the file is outside the provider's paths, getUriForFile
                // throws and the catch shows the failure toast.
                val share = Intent(Intent.ACTION_SEND)
                share.setPackage("com.instagram.android")
                share.type = "video/*"
                share.putExtra(
                    Intent.EXTRA_STREAM,
                    FileProvider.getUriForFile(
                        btnRepost.context,
                        "${btnRepost.context.applicationContext.packageName}.provider",
                        videoFile
                    )
                )
                // Assigning flags replaces any earlier value, then the write grant is added, so
                // the receiving app gets both read and write access to the content URI.
                share.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                share.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                btnRepost.context.startActivity(
                    Intent.createChooser(
                        share,
                        btnRepost.context.getString(R.string.shareTo)
                    )
                )
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(btnRepost.context, R.string.failed_to_repost, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        btnCaption?.setOnClickListener {
            try {
                val caption =
                    btnCaption.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // A null caption is copied as an empty string.
                val clipData = ClipData.newPlainText("caption", post.caption ?: "")
                caption.setPrimaryClip(clipData!!)
                Toast.makeText(
                    btnCaption.context,
                    R.string.captionHadBeenCopied,
                    Toast.LENGTH_SHORT
                ).show()
            } catch (_: Exception) {
            }
        }

        btnTags?.setOnClickListener {
            try {
                val clipboard = btnTags.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies whatever text the post builds from its caption and mentions. A failure is
                // only logged, and no toast appears.
                val clipData = ClipData.newPlainText("CaptoinsAndTags", post.getAllTagsFromCaptionAndMentions())
                clipboard.setPrimaryClip(clipData)
                Toast.makeText(btnTags.context, R.string.tagsCopiedToClipboard, Toast.LENGTH_SHORT).show()
            }catch (e : Exception){
                e.printStackTrace()
            }
        }



        btnShare?.setOnClickListener {
            try {
                // Sends the same bound file through the app's FileProvider together with a fixed
                // text extra. Any failure is ignored without a message.
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "mibevel/*"
                val uri =
                    FileProvider.getUriForFile(
                        btnShare.context,
                        "${btnShare.context.applicationContext.packageName}.provider",
                        file
                    )
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    uri
                )
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    btnShare.context.getString(R.string.i_have_used_following_ssss)
                )
                shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                btnShare.context?.startActivity(
                    Intent.createChooser(
                        shareIntent,
                        btnShare.context.getString(R.string.shareTo)
                    )
                )
            } catch (_: Exception) {
            }
        }

        // On a successful delete the path is rescanned so the media index can see that the file is
        // gone. On failure a toast is shown. callback gets the result either way, but it is
        // skipped if an exception is thrown, because the catch swallows it.
        val deleteAction: () -> Unit = {
            try {
                val deleted = file.delete()
                if (deleted) {
                    scanMediaFile(btnDelete?.context, file)
                } else {
                    Toast.makeText(
                        btnDelete?.context,
                        R.string.failedToDeleteThisItem,
                        Toast.LENGTH_SHORT
                    ).show()
                }
                callback(deleted)
            } catch (_: Exception) {

            }
        }

        // The file is deleted only from the positive button, which closes the dialog before
        // deleteAction runs. The negative button only closes it.
        btnDelete?.setOnClickListener {

            val dialog = MaterialDialog(btnDelete.context)

            dialog.title(R.string.delete)
            dialog.message(R.string.areYoutSureToDel)
            dialog.positiveButton {
                it.dismiss();deleteAction()
            }
            dialog.negativeButton {
                //Clicked on Cancel
            }

            dialog.show()
        }

    }

    /**
     * Asks the content resolver to delete the app's FileProvider URI for the file, then rescans
     * the path. Any exception, including the one a null file raises, is ignored without a message.
     */
    @JvmStatic
    fun deleteMediaFile(context: Context, file: File?) {
        try {
            val contentResolver = context.contentResolver
            val uri = FileProvider.getUriForFile(
                context,
                context.applicationContext.packageName + ".provider",
                file!!
            )
            if (uri != null) {
                contentResolver.delete(uri, null, null)
            }
            MediaScannerConnection.scanFile(context, arrayOf(file.toString()), null, null)
        }catch (e : Exception){

        }
    }

    /**
     * Asks for an asynchronous rescan of one path, with no MIME type and no completion listener.
     */
    @JvmStatic
    fun scanMediaFile(context: Context?, second: File) {
        MediaScannerConnection.scanFile(context, arrayOf(second.toString()), null, null)
    }

    /**
     * Returns false instead of throwing if checking the path fails, for example on a
     * SecurityException.
     */
    @JvmStatic
    fun fileExists(storageDir: File, fileName: String): Boolean {
        try {
            return File(storageDir, fileName).exists()
        }catch (e : Exception){
            e.printStackTrace()
            return false
        }
    }

    /**
     * Matching is exact and case-sensitive. "u" gives UNITY, "ua" gives UNITY_ADMOB, and any other
     * code, such as "U", gives ADMOB.
     */
    @JvmStatic
    fun parseAdNetwork(priority : String): AdNetwork {
        return when (priority) {
            "u" -> AdNetwork.UNITY
            "ua" -> AdNetwork.UNITY_ADMOB
            else -> AdNetwork.ADMOB
        }
    }

}
