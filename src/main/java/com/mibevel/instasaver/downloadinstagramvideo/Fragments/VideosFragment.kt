/*
 * Shows saved video posts in a RecyclerView, driven by LiveData on the activity-scoped
 * DownloadViewModel. onViewCreated registers observers: linkList builds a fresh DataAdapter,
 * position switches grid or list layout, and selectedLink, linkResult and pendingLink insert,
 * delete or update one item on whichever adapter is attached. The single-item observers do nothing
 * until an adapter is attached. Edited posts come back through onActivityResult, are deleted by
 * id, then dropped (DeletePostAction) or re-added (UpdatePostAction). The grid popup callbacks
 * share files through FileProvider, copy captions or tags, or open Instagram.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Fragments

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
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

import java.io.File

import androidx.lifecycle.Observer
import app.media.VideoDeletedVisibilityAction
import app.media.VideoAddedVisibilityAction
import app.media.VideoGridSetupAction
import app.media.VideoUpdatedVisibilityAction

class VideosFragment : Fragment(), GridPopupListener {

    var recyclerView: RecyclerView? = null

    /**
     * Returns null both when nothing is attached and when the adapter has another type: the
     * unchecked cast throws for null or a mismatch, and the catch swallows it.
     */
    fun getRecyclerViewAdapterIfAnyAssigned(): DataAdapter? {

        var adapter: DataAdapter? = null
        try {

            adapter = recyclerView?.adapter as DataAdapter

        } catch (exception: Exception) {

        }
        return adapter
    }


    /**
     * Assigned in initViews; hideUnHideNoDataTextView dereferences it with !!, so it may only run
     * after onCreateView.
     */
    var oDataTextView: TextView? = null
    /**
     * Resolved on first access, so the fragment must already be attached: ActivityStoreOwner casts
     * fragment.activity, which throws while it is null.
     */
    val hostViewModel: DownloadViewModel by lazy(HostViewModelProvider(this, null, ActivityStoreOwner(this), null))


    /**
     * INVISIBLE keeps the view's layout space; calling with no argument hides it.
     */
    fun hideUnHideNoDataTextView(hide: Boolean = true) {
        if (hide) {
            oDataTextView!!.visibility = View.INVISIBLE

        } else {
            oDataTextView!!.visibility = View.VISIBLE
        }
    }

    private fun initViews(view: View) {
        recyclerView = view.findViewById(R.id.recyclerView)
        oDataTextView = view.findViewById(R.id.oDataTextView)
    }

    /**
     * The display type is stored first, so the field matches the data being collected.
     */
    fun loadPosts(gridListType: Int, data: List<LinkParseResult>) {

        this.gridListType = gridListType
        collectVideoPosts(data)

    }


    /**
     * Appended to only by collectVideoPosts; nothing in this class clears it, so each call adds to
     * what earlier calls left.
     */
    private var videoPosts: MutableList<LinkParseResult> = mutableListOf()
    fun collectVideoPosts(data: List<LinkParseResult>) {
        Repository.INSTANCE.runInAWorker {

            // Keeps input order: for [photo, video A, video B] it appends A, then B.
            data.forEachIndexed() { index, item ->
                if (item.isVideoPost()) {
                    videoPosts.add(item)
                }
            }


        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Both request codes take the same path; results that are cancelled or lack data are
        // ignored.
        if ((requestCode == 2200 || requestCode == 420) && resultCode == Activity.RESULT_OK && intent != null) {
            // The extra must hold a LinkParseResult; a missing or different value makes this cast
            // throw, and nothing here catches it.
            val postData: LinkParseResult = intent.getSerializableExtra("updatedFileStoreData") as LinkParseResult
            // Posts true before the repository call; DeletePostAction posts false once the delete
            // path completes.
            hostViewModel.postMessage(true, null)
            // The old copy is deleted by id in both branches, and only the callback differs: an
            // empty post is removed from the list, otherwise the edited copy is added back.
            if (postData.isEmpty()) {

                Repository.INSTANCE.deletePostByPostId(postData, DeletePostAction(postData, this))

            } else {

                Repository.INSTANCE.deletePostByPostId(postData, UpdatePostAction(postData, this))
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates the shared photos layout; initViews must run here, before any observer reads
        // recyclerView or oDataTextView.
        val view = inflater.inflate(R.layout.fragment_photos, container, false)
        initViews(view)
        return view

    }

    /**
     * Starts as 2 (grid) and is overwritten by loadPosts.
     */
    private var gridListType = 2
    override fun onResume() {
        super.onResume()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
        // recreated view does not collect duplicate registrations.
        hostViewModel.linkList.observe(viewLifecycleOwner, VideoGridOwner(this))
        hostViewModel.position.observe(viewLifecycleOwner, VideoAdapterDisplayTypeAction(this))
        hostViewModel.selectedLink.observe(viewLifecycleOwner, VideoAddedOwner(this))
        hostViewModel.linkResult.observe(viewLifecycleOwner, VideoDeletedOwner(this))
        hostViewModel.pendingLink.observe(viewLifecycleOwner, VideoUpdatedOwner(this))
    }

    /**
     * Relayouts only when an adapter is attached; the value is forced with !!, so a null position
     * throws there.
     */
    private class VideoAdapterDisplayTypeAction(private val fragment: VideosFragment) : Observer<Any?> {
        override fun onChanged(t: Any?) {
            (t as Int?).also { adapterDisplayType -> fragment.also { if (it.getRecyclerViewAdapterIfAnyAssigned() != null) it.setAdapterOnRecyclerViewWithSpecificDisplayType(adapterDisplayType!!) } }
        }
    }

    private class VideoSetupAction(private val videosAdapter: DataAdapter) : () -> Unit {
        override fun invoke() {

        }
    }

    // display type 2 shows a grid, 3 shows a list
    fun setAdapterOnRecyclerViewWithSpecificDisplayType(gridListType: Int) {
        // Does nothing without a DataAdapter; a type other than 2 or 3 only reaches
        // setGridListType and leaves the layout manager unchanged.
        getRecyclerViewAdapterIfAnyAssigned()?.also { dataAdapter ->
            dataAdapter.setGridListType(gridListType)
            if (gridListType == 2) {
                recyclerView!!.also {
                    it.layoutManager = GridLayoutManager(requireContext(), 2)
                    // Clearing and reattaching the same adapter drops view holders laid out for
                    // the old manager and rebinds every row.
                    it.adapter = null
                    it.adapter = dataAdapter
                }
            }
            else if (gridListType == 3) {
                recyclerView!!.also {
                    it.layoutManager = LinearLayoutManager(requireContext())
                    it.adapter = null
                    it.adapter = dataAdapter
                }
            }
        }
    }

    override fun onGridPopupShareClicked(post: LinkParseResult) {
        try {
            val shareIntent = Intent(Intent.ACTION_SEND_MULTIPLE)
            shareIntent.type = "video/*"
            val urisArrayList: ArrayList<Uri> = arrayListOf()
            // One content URI per saved file name, resolved under postPath; a file FileProvider
            // rejects is skipped alone, so the share may carry fewer files than the post has.
            post.videoUrlsFileNames.forEach {

                try {

                    val postDataFile: File = File(post.postPath, it)
                    // Authority is the package name plus ".provider": for package a.b it is
                    // a.b.provider, which must match the declared provider.
                    val fileUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", postDataFile)
                    urisArrayList.add(fileUri)

                } catch (e: Exception) {
                }
            }

            // The text sent with the files is the localized string followed, on a new line, by a
            // fixed link.
            val text = getString(R.string.i_have_used_following_app) + "\nhttps://app-link.example/get"

            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, urisArrayList)
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            // Assigning flags replaces any existing ones, so this must come before addFlags; the
            // other order would lose the read grant.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)

            // Any failure while building or starting the chooser is swallowed with no message to
            // the user.
            val parentChooserIntent = Intent.createChooser(shareIntent, "Share to")
            startActivity(parentChooserIntent)

        } catch (e: Exception) {
        }
    }

    override fun onGridPopupCaptionsClicked(post: LinkParseResult) {
        try {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("caption", post.caption)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), R.string.captionHadBeenCopied, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGridPopupTagViewClicked(post: LinkParseResult) {
        try {
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies whatever getAllTagsFromCaptionAndMentions returns under the clip label
            // "Tags".
            val clip = ClipData.newPlainText("Tags", post.getAllTagsFromCaptionAndMentions())
            clipboard.setPrimaryClip(clip)
            Toast.makeText(requireContext(), R.string.tagsCopiedToClipboard, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onGridPopupDeleteClicked(post: LinkParseResult, success: Boolean) {
        // success true makes oDataTextView visible; false hides it.
        hideUnHideNoDataTextView(!success)
    }

    override fun onGridPopupInstaViewClicked(post: LinkParseResult) {
        // originalUrl is forced with !!, and nothing here catches the throw when it is null.
        PostActions.openInInstagram(requireContext(), post.originalUrl!!)
    }

    override fun onGridRepostClicked(post: LinkParseResult) {
        try {
            // The guard checks videoUrls, but the file comes from videoUrlsFileNames[0]; if that
            // list is empty, the throw lands in the catch and shows the same failure toast.
            if (post.videoUrls.isNullOrEmpty()) {
                Toast.makeText(requireContext(), R.string.failed_to_repost, Toast.LENGTH_SHORT).show()
                return
            }
            val filePath = post.videoUrlsFileNames[0]
            val file = File(post.postPath, filePath)
            val sharingIntent = Intent(Intent.ACTION_SEND)
            // setPackage limits delivery to the Instagram app; only the first saved file is sent.
            sharingIntent.setPackage("com.instagram.android")
            sharingIntent.type = "video/*"
            val fileUri = FileProvider.getUriForFile(requireContext(), requireContext().applicationContext.packageName + ".provider", file)
            sharingIntent.putExtra(Intent.EXTRA_STREAM, fileUri)
            sharingIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            requireContext().startActivity(Intent.createChooser(sharingIntent, requireContext().getString(R.string.shareTo)))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(requireContext(), R.string.failed_to_repost, Toast.LENGTH_SHORT).show()
        }
    }
}

/**
 * Each linkList emission builds a brand-new DataAdapter; a null list is treated as empty, and both
 * loadPosts and setup get type 2, so the list always starts as a grid whatever position holds.
 */
class VideoGridOwner(@JvmField val fragment: VideosFragment) : Observer<Any?> {

    override fun onChanged(t: Any?) {

        // Posts true before any adapter work starts; failures below are only printed.
        val items = (t as List<LinkParseResult>?).orEmpty().also { fragment.hostViewModel.postMessage(true, null) }
        try {

            val gridType = 2
            val videosAdapter = DataAdapter(fragment)
            fragment.loadPosts(gridType, items)
            videosAdapter.setup(MediaType.VIDEO, gridType, items, VideoGridSetupAction(this, videosAdapter))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}

/**
 * Inserts the selected post at the top of the attached adapter; the value is not null-checked, so
 * a null emission is passed on as is.
 */
class VideoAddedOwner(@JvmField val fragment: VideosFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as LinkParseResult?).also { newItem ->
            fragment.also {
                (it.getRecyclerViewAdapterIfAnyAssigned())?.insertItemAtStart(newItem, VideoAddedVisibilityAction(this, newItem))
            }
        }
    }

}

/**
 * Fed by DeletePostAction setting linkResult; null values and a missing adapter are both skipped.
 */
class VideoDeletedOwner(@JvmField val fragment: VideosFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as LinkParseResult?)?.also { postToBeDeleted ->
            fragment.also {
                (it.getRecyclerViewAdapterIfAnyAssigned())?.deletePost(postToBeDeleted, VideoDeletedVisibilityAction(this, postToBeDeleted))
            }
        }
    }

}


/**
 * Reacts to pendingLink by updating the matching post in the attached adapter; null values and a
 * missing adapter are both skipped.
 */
class VideoUpdatedOwner(@JvmField val fragment: VideosFragment) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        (t as LinkParseResult?)?.also { updatedPost ->
            fragment.also {
                (it.getRecyclerViewAdapterIfAnyAssigned())?.also { adapter ->
                    println("onshi: yes updated post")
                    adapter.updatePost(updatedPost, VideoUpdatedVisibilityAction(this, updatedPost))
                }
            }
        }
    }

}
