/*
 * Shows saved photo posts in a RecyclerView driven by the host activity's shared view model, and
 * handles the actions from each item's popup menu. Once the view exists, live data observers
 * rebuild the adapter from the full post list, insert, delete or replace single posts, and switch
 * between grid and list layouts. Every observer reaches the adapter through
 * getRecyclerViewAdapterIfAnyAssigned, so updates that arrive before an adapter is attached are
 * dropped. A post returned by another activity goes through the Repository: it is deleted, then
 * either removed from the grid or stored again.
 */
package app.media

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.download.DownloadViewModel
import app.download.GridPopupListener
import app.download.PostActions
import app.download.Repository
import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter
import com.mibevel.instasaver.downloadinstagramvideo.R
import com.velvolor.instaparsingengine.LinkParseResult
import com.velvolor.instaparsingengine.MediaType
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.util.Collections

class PhotosFragment : Fragment(), GridPopupListener {

    internal lateinit var recyclerView: RecyclerView
    internal lateinit var oDataTextView: TextView


    /**
     * Returns null instead of throwing when recyclerView has not yet been set in onCreateView (the
     * lateinit access fails) or when the attached adapter is not a DataAdapter; callers treat null
     * as no grid to update.
     */
    fun getRecyclerViewAdapterIfAnyAssigned(): DataAdapter? {
        return try {
            recyclerView.adapter as DataAdapter?
        } catch (exception: Exception) {
            null
        }
    }

    // view model shared with the host activity
    val hostViewModel: DownloadViewModel by sharedViewModel()

    @JvmField val posts: MutableList<LinkParseResult> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        val view = inflater.inflate(R.layout.fragment_photos, container, false)
        recyclerView = view.findViewById(R.id.recyclerView)
        oDataTextView = view.findViewById(R.id.oDataTextView)

        return view
    }

    /**
     * INVISIBLE hides the no-data text but keeps its space in the layout.
     */
    fun hideUnHideNoDataTextView(hide: Boolean) {
        if (hide) oDataTextView.visibility = View.INVISIBLE
        else oDataTextView.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //register as observer for list of posts
        hostViewModel.linkList.observe(viewLifecycleOwner, PhotoGridOwner(this))
        // The position value picks the layout: 2 gives a two-column GridLayoutManager, 3 a
        // single-column LinearLayoutManager, and any other value only updates the adapter's list
        // type. A null value fails at it!!, and observers bound to viewLifecycleOwner stop when
        // the view is destroyed.
        hostViewModel.position.observe(viewLifecycleOwner, Observer {
            if (getRecyclerViewAdapterIfAnyAssigned() != null) {

                getRecyclerViewAdapterIfAnyAssigned()?.let { adapter ->
                    adapter.setGridListType(it!!)
                    if (it == 2) {
                        val mLayoutManager = GridLayoutManager(requireContext(), it)
                        recyclerView.layoutManager = mLayoutManager
                        // Clearing and reassigning the adapter makes the RecyclerView drop its
                        // recycled views and bind every row again for the new layout manager and
                        // list type.
                        recyclerView.adapter = null
                        recyclerView.adapter = adapter
                    } else if(it == 3){
                        val mLayoutManager = LinearLayoutManager(requireContext())
                        recyclerView.layoutManager = mLayoutManager
                        recyclerView.adapter = null
                        recyclerView.adapter = adapter
                    }
                }
            }
        })

        // For single posts, selectedLink inserts at the top, linkResult removes and pendingLink
        // replaces; each does nothing while no DataAdapter is attached.
        hostViewModel.selectedLink.observe(viewLifecycleOwner, PhotoAddedOwner(this))
        hostViewModel.linkResult.observe(viewLifecycleOwner, PhotoDeletedOwner(this))
        hostViewModel.pendingLink.observe(viewLifecycleOwner, PhotoUpdatedOwner(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only these two request codes carry a changed post back; a cancelled result or missing
        // data leaves the grid unchanged.
        if (requestCode == 2200 || requestCode == 420) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    val updatedFileStoreData = data.getSerializableExtra("updatedFileStoreData") as LinkParseResult
                    println("dana: most recent parsed job after click is $updatedFileStoreData")


                    // This postMessage(true, null) is paired with the postMessage(false, null) in
                    // the delete callback below.
                    hostViewModel.postMessage(true, null)
                    // An empty returned post is deleted, and the callback then sets linkResult so
                    // PhotoDeletedOwner takes it out of the grid. Otherwise the old row is deleted
                    // and PhotoUpdatePostAction stores the new post.
                    if (updatedFileStoreData.isEmpty()) {
                        Repository.INSTANCE.deletePostByPostId(updatedFileStoreData) {
                            hostViewModel.linkResult.value = updatedFileStoreData
                            hostViewModel.postMessage(false, null)
                        }
                    } else {
                        println("onshi: makofffff")
                        Repository.INSTANCE.deletePostByPostId(updatedFileStoreData, PhotoUpdatePostAction(this, updatedFileStoreData))
                    }
                }
            }
        }
    }

    override fun onGridPopupCaptionsClicked(post: LinkParseResult) {
        try {
            // requireContext throws once the fragment is detached; the catch turns that, like any
            // clipboard failure, into a logged stack trace with no toast.
            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip =
                ClipData.newPlainText("caption", post.caption)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                R.string.captionHadBeenCopied,
                Toast.LENGTH_SHORT
            ).show()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onGridPopupTagViewClicked(post: LinkParseResult) {
        try {

            val clipboard =
                requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip holds the tags gathered from both the caption and the mentions, not the
            // caption text.
            val clip =
                ClipData.newPlainText("Tags", post.getAllTagsFromCaptionAndMentions())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(
                requireContext(),
                R.string.tagsCopiedToClipboard,
                Toast.LENGTH_SHORT
            ).show()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onGridPopupInstaViewClicked(post: LinkParseResult) {
        // originalUrl!! throws if the post has no URL, and unlike the other popup handlers this
        // one has no catch.
        PostActions.openInInstagram(requireContext(), post.originalUrl!!)
    }

    @Suppress("DEPRECATION")
    override fun onGridPopupShareClicked(post: LinkParseResult) {
        try {
            //here create multiple file for each post
            val files: MutableList<File> = ArrayList()
            // Each stored file name is resolved under postPath, so a post with three names gives
            // three files and three stream URIs.
            for (post_single_file in post.photoUrlsFileNames) {
                val localFile = File(post.postPath, post_single_file)
                files.add(localFile)
            }
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            intent.type = "image/*"
            val uris = ArrayList<Uri>()
            //convert from paths to Android friendly Parcelable Uri's
            for (file in files) {
                // getUriForFile maps each file to a content URI under the packageName +
                // ".provider" authority; it throws for a file outside the provider's configured
                // paths, and the catch only logs it, so nothing is shared.
                val uri = FileProvider.getUriForFile(
                    requireContext(),
                    requireContext().applicationContext.packageName + ".provider",
                    file
                )
                uris.add(uri)
            }
            val shareContent =
                getString(R.string.i_have_used_following_app) + "\nhttps://link.example/app"
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
            intent.putExtra(Intent.EXTRA_TEXT, shareContent)
            // Assigning flags replaces any earlier flags before addFlags adds write access, so the
            // receiver gets both grants on the streamed URIs.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, getString(R.string.shareTo)))
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    override fun onGridPopupDeleteClicked(post: LinkParseResult, isPostDeleted: Boolean) {
        // A deleted post (isPostDeleted true) passes false and shows the no-data text; false
        // passes true and hides it.
        hideUnHideNoDataTextView(!isPostDeleted)
    }

    override fun onGridRepostClicked(post: LinkParseResult) {
        try {
            // Only the first stored file is reposted; if photoUrlsFileNames is empty the index
            // throws and the catch below shows the same failure toast.
            if (post.photoUrls == null || post.photoUrls!!.isEmpty()) {
                Toast.makeText(requireContext(), R.string.failed_to_repost, Toast.LENGTH_SHORT)
                    .show()
            } else {
                val file = File(post.postPath, post.photoUrlsFileNames[0])
                val intent = Intent(Intent.ACTION_SEND)
                // setPackage limits the send to a single target package, so the chooser lists only
                // that package's matching activities.
                intent.setPackage("com.instagram.android")
                intent.type = "image/*"
                // From Android 10 on, the file is shared through the FileProvider; older versions
                // copy it into the MediaStore image collection and share the returned URI string
                // instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    Log.d("shareContent", "Q: ")
                    val uri = FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().applicationContext.packageName + ".provider",
                        file
                    )
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                } else {
                    Log.d("shareContent", "Q: not")

                    // insertImage returns null on failure, and Uri.parse(null) then throws, which
                    // reaches the catch and its toast.
                    val uri =
                        MediaStore.Images.Media.insertImage(
                            requireContext().contentResolver,
                            file.toString(),
                            "",
                            ""
                        )
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                }
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                requireContext().startActivity(
                    Intent.createChooser(
                        intent,
                        requireContext().getString(R.string.shareTo)
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), R.string.failed_to_repost, Toast.LENGTH_SHORT).show()
        }
    }

}

/**
 * Builds the photo grid from each list of saved posts; SetupGridAction attaches it.
 */
class PhotoGridOwner(@JvmField val fragment: PhotosFragment) : Observer<MutableList<LinkParseResult>?> {
    /**
     * A null list becomes a new empty list; otherwise the live data's own list is reversed in
     * place, so [a, b, c] becomes [c, b, a] for both the worker action and the adapter.
     */
    override fun onChanged(posts: MutableList<LinkParseResult>?) {
        val doubleReverseList = posts ?: mutableListOf()

        Collections.reverse(doubleReverseList)
        //// ABOVE OPERATION REVERSES THE LIST

        fragment.hostViewModel.postMessage(true, null)

        try {
            // A new adapter is built for every list that arrives. setup gets the photo media type,
            // the value 2 that the position observer also uses for the two-column grid, and the
            // same reversed list instance handed to the worker.
            val adapter = DataAdapter(fragment)
            Repository.INSTANCE.runInAWorker(CollectPhotoPostsAction(fragment, doubleReverseList))
            adapter.setup(MediaType.PHOTO, 2, doubleReverseList, SetupGridAction(this, adapter))
        } catch (e: Exception) {
            // A failure here is only logged; recyclerView keeps whatever adapter it had before.
            e.printStackTrace()
        }
    }
}

/**
 * A newly saved post goes to the top of the grid.
 */
class PhotoAddedOwner(@JvmField val fragment: PhotosFragment) : Observer<LinkParseResult?> {
    override fun onChanged(post: LinkParseResult?) {
        // A null post is passed to the adapter unchanged; when no adapter is attached, the insert
        // is skipped.
        fragment.getRecyclerViewAdapterIfAnyAssigned()?.insertItemAtStart(post, PhotoAddedVisibilityAction(this, post))
    }
}

/**
 * A deleted post leaves the grid.
 */
class PhotoDeletedOwner(@JvmField val fragment: PhotosFragment) : Observer<LinkParseResult?> {
    override fun onChanged(post: LinkParseResult?) {
        // The post arrives here from the delete callback in onActivityResult, after the repository
        // has already removed it.
        fragment.getRecyclerViewAdapterIfAnyAssigned()?.deletePost(post, PhotoDeletedVisibilityAction(this, post))
    }
}

/**
 * A post changed in the viewer replaces its old entry.
 */
class PhotoUpdatedOwner(@JvmField val fragment: PhotosFragment) : Observer<LinkParseResult?> {
    override fun onChanged(post: LinkParseResult?) {
        // Like the other single-post observers, this does nothing while no DataAdapter is
        // attached, so an update that arrives before the grid is built is lost.
        fragment.getRecyclerViewAdapterIfAnyAssigned()?.updatePost(post, PhotoUpdatedVisibilityAction(this, post))
    }
}

/**
 * Stores the post changed in the viewer again once its old row is deleted.
 */
class PhotoUpdatePostAction(@JvmField val fragment: PhotosFragment, @JvmField val post: LinkParseResult) : () -> Unit {
    /**
     * Runs as the deletion callback from onActivityResult, so the post is added again only after
     * its old row is gone; addNewPost also receives a PhotoSavedAction that wraps this action.
     */
    override fun invoke() {
        Repository.INSTANCE.addNewPost(post, PhotoSavedAction(this))
    }
}
