/*
 * Backs a RecyclerView of parsed posts (LinkParseResult) in one of two layouts: a grid whose menu
 * button opens a full-screen popup of actions, or a list whose action views sit inline in each
 * row. The caller first sets the display media type, the layout type and the menu listener through
 * setup or the setters. List contents then change through setData, insertItemAtStart, updatePost
 * and deletePost, which hand each change to Repository tasks and notify actions.
 * onCreateViewHolder and onBindViewHolder both branch on gridListType, so they must see the same
 * value for a given holder. Taps either open PostActivity for a result through the fragment or
 * pass the post to the GridPopupListener.
 */
package com.mibevel.instasaver.downloadinstagramvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.download.AdapterHolder;
import app.download.ListPostRemoveAction;
import app.download.UpsertItemAction;
import app.download.NotifyItemRemovedAction;
import app.download.NotifyItemChangedAltAction;
import app.download.NotifyPhotoPostChangedAction;
import app.download.NotifyAndRefreshAction;
import app.download.AddItemAction;
import app.download.UpdatePhotoPostTaskBase;
import app.download.InsertPostTaskBase;
import app.download.UpdateVideoPostTaskBase;
import app.download.GridPopupListener;
import app.download.DeletePostTaskBase;
import app.download.Repository;

import app.databinding.ScrollBinding;

import app.util.LogMessageBuilder;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.PostActivity;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velvolor.instaparsingengine.LinkParseResult;
import com.velvolor.instaparsingengine.MediaType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.PostPopupClickListener;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;


/**
 * Shows either a grid (gridListType 2, actions in a popup) or a list (gridListType 3, actions
 * inline), holding only posts that match adapterDataDisplayType. Changes to data run as
 * Repository tasks on the main thread, where the list is read, and so do the notifications.
 */
public final class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Null until setMenuListener is called. Grid holder creation and the list action taps read it
     * and throw Kotlin's uninitialized-property exception if it is still null at that point.
     */
    public GridPopupListener menuCallbacks;
    /**
     * Rows in display order; the position given to onBindViewHolder indexes it directly. setData
     * only appends, so calling it twice with the same posts lists them twice.
     */
    public List<LinkParseResult> data;
    /**
     * Decides which posts enter data and picks each cover photo and the media-type icon. Changing
     * it, directly or through setAdapterDataType, does not re-filter rows already in data.
     */
    public MediaType adapterDataDisplayType;
    /**
     * 2 selects the grid layout and 3 the list layout; onCreateViewHolder throws for any other
     * value. Starts at 2.
     */
    private int gridListType;
    /**
     * Host passed to PostActivity.startForResult, so results come back to this fragment.
     */
    private final Fragment fragment;

    /**
     * Holds one list row's views, found once at creation so each bind only sets values and
     * listeners. Every action view gets a fresh listener on each bind.
     */
    public final class ListItemViewHolder extends RecyclerView.ViewHolder {

        public final RoundedImageView contentThumbView;
        public final CircleImageView profileImageView;
        public final ImageView mediaTypeImageView;
        public final TextView userNameView;
        public final ImageView batchImageView;
        public final View hashTagView;
        public final View instaView;
        public final View captionsView;
        public final View shareView;
        public final View repostView;
        public final View deleteView;

        public ListItemViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            contentThumbView = view.findViewById(R.id.contentThumImageView);
            profileImageView = view.findViewById(R.id.adIconImageView);
            mediaTypeImageView = view.findViewById(R.id.mediaTypeView);
            batchImageView = view.findViewById(R.id.batchImv);
            userNameView = view.findViewById(R.id.adHeaderTextView);
            hashTagView = view.findViewById(R.id.hashTagView);
            instaView = view.findViewById(R.id.instaView);
            captionsView = view.findViewById(R.id.captionsView);
            repostView = view.findViewById(R.id.repostView);
            shareView = view.findViewById(R.id.shareView);
            deleteView = view.findViewById(R.id.deleteView);
        }

    }

    /**
     * One listener class for two grid taps, chosen by kind: 0 for the menu button, with the holder
     * as owner, and 1 for the media view, with the adapter as owner. owner and result are untyped
     * and cast per kind, so pairing a kind with the wrong owner fails with ClassCastException at
     * tap time.
     */
    private static final class GridItemClickListener implements View.OnClickListener {

        private final int position;
        private final int kind;
        private final Object owner;
        private final Object result;

        GridItemClickListener(int position, int kind, Object owner, Object result) {
            this.position = position;
            this.kind = kind;
            this.owner = owner;
            this.result = result;
        }

        public final void onClick(View view) {
            switch (kind) {
                case 0:
                    // The tapped post is stored on the holder before the popup shows, because the
                    // popup's listeners act on holder.post and the same holder is rebound to other
                    // posts as the list scrolls.
                    GridItemViewHolder gridHolder = (GridItemViewHolder) this.owner;
                    LinkParseResult post = (LinkParseResult) this.result;
                    Objects.requireNonNull(gridHolder);
                    Intrinsics.checkNotNullParameter(post, "post");
                    gridHolder.post = post;
                    PopupWindow popupWindow = gridHolder.popupWindow;
                    if (popupWindow == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
                        throw null;
                    }
                    View menuButton = gridHolder.menuButton;
                    Intrinsics.checkNotNullExpressionValue(menuButton, "menuButton");
                    // Places the popup 100 px left of the button's x inside its parent and 300 px
                    // down from the top. For a button at x 540 the popup is shown at x 440, y 300.
                    popupWindow.showAtLocation(menuButton, Gravity.TOP, ((int) menuButton.getX()) - 100, 300);
                    return;
                case 1:
                    // Passes request code 2200 and the bound row position. The last argument is 2
                    // when the display type is VIDEO and 1 for any other type.
                    PostActivity.Companion.startForResult(2200, ((DataAdapter) this.owner).getFragment(), (LinkParseResult) this.result, this.position, false, ((DataAdapter) this.owner).adapterDataDisplayType == MediaType.VIDEO ? 2 : 1);
                    return;
                // Only kinds 0 and 1 are created by this adapter; throw null raises a
                // NullPointerException for any other.
                default:
                    throw null;
            }
        }
    }

    /**
     * Tap listener for list rows. kind 0 opens the post, and kinds 1 to 5 pass the post to the
     * GridPopupListener callback of the same action. The adapter constructs each one with itself
     * as owner.
     */
    private static final class ListItemClickListener implements View.OnClickListener {

        private final int kind;
        private final Object owner, result;

        ListItemClickListener(int kind, Object owner, Object result) {
            this.kind = kind;
            this.owner = owner;
            this.result = result;
        }

        /**
         * Reads the adapter's listener at tap time, not at bind time, so a listener set after
         * binding is still used; it throws if none has been set.
         */
        private GridPopupListener menuCallbacks() {
            GridPopupListener menuCallbacks = ((DataAdapter) this.owner).menuCallbacks;
            if (menuCallbacks == null) {
                Intrinsics.throwUninitializedPropertyAccessException("menuCallbacks");
                throw null;
            }
            return menuCallbacks;
        }

        public final void onClick(View view) {
            switch (kind) {
                case 0:
                    // Unlike the grid path this uses request code 420 and passes position 0
                    // whichever row was tapped. The last argument is again 2 for VIDEO display and
                    // 1 otherwise.
                    PostActivity.Companion.startForResult(420, ((DataAdapter) this.owner).getFragment(), (LinkParseResult) this.result, 0, false, ((DataAdapter) this.owner).adapterDataDisplayType == MediaType.VIDEO ? 2 : 1);
                    return;
                case 1:
                    menuCallbacks().onGridPopupTagViewClicked((LinkParseResult) this.result);
                    return;
                case 2:
                    menuCallbacks().onGridPopupInstaViewClicked((LinkParseResult) this.result);
                    return;
                case 3:
                    menuCallbacks().onGridPopupCaptionsClicked((LinkParseResult) this.result);
                    return;
                case 4:
                    menuCallbacks().onGridPopupShareClicked((LinkParseResult) this.result);
                    return;
                case 5:
                    menuCallbacks().onGridRepostClicked((LinkParseResult) this.result);
                    return;
                // The adapter only creates kinds 0 to 5; throw null raises a NullPointerException
                // for any other.
                default:
                    throw null;
            }
        }
    }

    /**
     * Delete listener for list rows. It asks for confirmation in a MaterialDialog and on confirm
     * deletes the post through Repository. The fields are public so the confirm action can reach
     * the post, holder and adapter, as the positive listener does through
     * confirmAction.deleteListener.link.
     */
    public static final class DeleteClickListener implements View.OnClickListener {

        /**
         * Positive-button callback. It carries the confirm action built in onClick and passes it
         * on to ListPostRemoveAction, which Repository receives with the delete.
         */
        private static final class DeleteDialogPositiveListener extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {

            private final DeleteConfirmAction confirmAction;

            DeleteDialogPositiveListener(DeleteConfirmAction confirmAction) {
                // Arity 1 matches the single MaterialDialog argument of Function1.
                super(1);
                this.confirmAction = confirmAction;
            }

            public Unit invoke(MaterialDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "it");
                dialog.dismiss();
                DeleteConfirmAction confirmAction = this.confirmAction;
                Objects.requireNonNull(confirmAction);
                // This repeats the delete from DeleteConfirmAction.invoke directly, after dismissing
                // the dialog.
                Repository.INSTANCE.deletePostByPostId(confirmAction.deleteListener.link, new ListPostRemoveAction(confirmAction));
                return Unit.INSTANCE;
            }
        }

        /**
         * Negative-button callback that does nothing and returns Unit. It keeps no state, so one
         * shared instance serves every dialog.
         */
        private static final class DeleteDialogNoOpListener extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {

            static final DeleteDialogNoOpListener INSTANCE = new DeleteDialogNoOpListener();

            DeleteDialogNoOpListener() {
                super(1);
            }

            public Unit invoke(MaterialDialog dialog) {
                Intrinsics.checkNotNullParameter(dialog, "it");
                return Unit.INSTANCE;
            }
        }

        public final LinkParseResult link;
        public final ListItemViewHolder holder;
        public final DataAdapter adapter;

        DeleteClickListener(DataAdapter adapter, LinkParseResult result, ListItemViewHolder holder) {
            this.adapter = adapter;
            this.link = result;
            this.holder = holder;
        }

        public final void onClick(View view) {
            // Built before the dialog so the positive listener can carry it; it links back to this
            // listener for the post and row.
            DeleteConfirmAction action = new DeleteConfirmAction(this);
            View deleteView = holder.deleteView;
            Intrinsics.checkNotNullExpressionValue(deleteView, "listItemViewHolder.deleteView");
            // The dialog is built with the context of the row's delete view.
            Context context = deleteView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "listItemViewHolder.deleteView.context");
            MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
            dialog.title(R.string.delete, null);
            dialog.message(R.string.areYoutSureToDel, null, null);
            // The callbacks are registered with null text arguments, and the delete label is
            // applied by the separate positiveButton call after them.
            dialog.positiveButton(null, null, new DeleteDialogPositiveListener(action));
            dialog.negativeButton(null, null, DeleteDialogNoOpListener.INSTANCE);
            dialog.positiveButton(R.string.delete, null, null);
            dialog.show();
        }
    }

    /**
     * Grid cell holder that also owns an action popup. onCreateViewHolder fills binding, adapter
     * and popupWindow, and post is set each time the menu button is tapped. The popup's listeners
     * read post and menuCallbacks from this holder.
     */
    public static final class GridItemViewHolder extends RecyclerView.ViewHolder {

        public ScrollBinding binding;
        public LinkParseResult post;
        public PopupWindow popupWindow;
        public GridPopupListener menuCallbacks;
        public DataAdapter adapter;

        public final CircleImageView profileImageView;
        public final TextView userNameView;
        public final View menuButton;
        public final RoundedImageView mediaView;
        public final ImageView batchImageView;
        public final ImageView mediaTypeImageView;

        public GridItemViewHolder(final View view, final GridPopupListener menuCallbacks) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            Intrinsics.checkNotNullParameter(menuCallbacks, "menuCallbacks");
            // Kept so the popup's listeners can call back to the host without going through the
            // adapter.
            this.menuCallbacks = menuCallbacks;
            profileImageView = view.findViewById(R.id.adIconImageView);
            userNameView = view.findViewById(R.id.adHeaderTextView);
            menuButton = view.findViewById(R.id.adActionButton);
            mediaView = view.findViewById(R.id.mediaView);
            batchImageView = view.findViewById(R.id.batchImv);
            mediaTypeImageView = view.findViewById(R.id.mediaTypeView);
        }

        /**
         * Static accessors that throw Kotlin's uninitialized-property exception instead of
         * returning null. getPost throws on a holder whose menu button has not yet been tapped.
         */
        public static final PopupWindow getPopupWindow(GridItemViewHolder holder) {
            PopupWindow popupWindow = holder.popupWindow;
            if (popupWindow != null) return popupWindow;
            Intrinsics.throwUninitializedPropertyAccessException("popupWindow");
            throw null;
        }

        public static final LinkParseResult getPost(GridItemViewHolder holder) {
            LinkParseResult post = holder.post;
            if (post != null) return post;
            Intrinsics.throwUninitializedPropertyAccessException("post");
            throw null;
        }
    }

    /**
     * Starts in grid layout (2) with PHOTO display and an empty list. menuCallbacks stays null
     * until setMenuListener.
     */
    public DataAdapter(Fragment fragment) {
        super();
        Intrinsics.checkNotNullParameter(fragment, "context");
        gridListType = 2;
        adapterDataDisplayType = MediaType.PHOTO;
        data = new ArrayList<>();
        this.fragment = fragment;
    }

    /**
     * A null post is ignored. The list is changed on the main thread, where the adapter reads it,
     * and the removal is reported to the adapter there.
     */
    public final void deletePost(final LinkParseResult post, final Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "function");
        if (post != null) {

            final class DeletePostTask extends DeletePostTaskBase {
                DeletePostTask(LinkParseResult post, Function1<? super Integer, Unit> callback) {
                    super(DataAdapter.this, post, callback);
                }

                public Unit invoke() {
                    // indexOf returns the first element equal to post. -1 means the post is not
                    // listed, and then nothing is removed or notified.
                    int index = data.indexOf(post);
                    if (index > -1) {
                        data.remove(post);
                        // The index found before removal is the one reported. If the post sat at
                        // index 2, item 2 is reported removed and the rows after it move up by
                        // one. The notify is posted as a separate main-thread action.
                        Repository.INSTANCE.runOnMainThread(new NotifyItemRemovedAction(this, index));
                    }
                    return Unit.INSTANCE;
                }
            }
            Repository.INSTANCE.runOnMainThread(new DeletePostTask(post, callback));
        }
    }

    public final Fragment getFragment() {
        return fragment;
    }

    public int getItemCount() {
        return data.size();
    }

    /**
     * Despite the name, the add runs through further actions, which change the list on the main
     * thread. A post that does not match the display type, or a null post, is dropped.
     */
    public final void insertItemAtStart(final LinkParseResult post, final Function1<? super Integer, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");

        if (post != null) {

            final class InsertPostTask extends InsertPostTaskBase {
                InsertPostTask(LinkParseResult post, Function1<? super Integer, Unit> callback) {
                    super(DataAdapter.this, post, callback);
                }

                public Unit invoke() {
                    // Ordinal 0 accepts photo or mixed posts through UpsertItemAction, and ordinal
                    // 1 accepts video posts through AddItemAction. For any other ordinal, and for
                    // posts that fail the test, nothing is added.
                    int ordinal = adapterDataDisplayType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1) {
                            if (post.isVideoPost()) {
                                Repository.INSTANCE.runOnMainThread(new AddItemAction(this));
                            }
                        }
                    } else {
                        if (post.isPhotoPost() || post.isMixPost()) {
                            Repository.INSTANCE.runOnMainThread(new UpsertItemAction(this));
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // Here the type check runs on a worker thread through runInAWorker, and only the
            // chosen add action is posted back to the main thread.
            Repository.INSTANCE.runInAWorker(new InsertPostTask(post, callback));
        }
    }

    /**
     * Branches on gridListType at bind time, so each holder must have been created under the same
     * value, or the cast to the grid or list holder fails. Every view state touched here is set in
     * both directions, because recycled holders still carry the previous post's state.
     */
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Prints the display type to standard output on every bind.
        String message = "onBindViewHolder ............................................................. " + adapterDataDisplayType;
        System.out.println(message);
        LinkParseResult result = data.get(position);

        int listType = gridListType;
        if (listType == 2) {
            GridItemViewHolder gridItemViewHolder = (GridItemViewHolder) holder;
            // INVISIBLE instead of GONE keeps the badge's space, so a cell's layout does not shift
            // between batch and single posts.
            if (result.isBatch()) {
                ImageView batchImv = gridItemViewHolder.batchImageView;
                Intrinsics.checkNotNullExpressionValue(batchImv, "gridItemViewHolder.batchImv");
                batchImv.setVisibility(View.VISIBLE);
            } else {
                ImageView batchImv = gridItemViewHolder.batchImageView;
                Intrinsics.checkNotNullExpressionValue(batchImv, "gridItemViewHolder.batchImv");
                batchImv.setVisibility(View.INVISIBLE);
            }

            // LinkParseResult picks which local cover file to show for the current display type.
            File coverPhoto = result.getCoverPhotoBasedOnMediaType(adapterDataDisplayType);

            // The media-type icon is hidden in PHOTO mode and shown for any other display type.
            if (adapterDataDisplayType == MediaType.PHOTO) {
                ImageView mediaTypeImv = gridItemViewHolder.mediaTypeImageView;
                Intrinsics.checkNotNullExpressionValue(mediaTypeImv, "gridItemViewHolder.mediaTypeImv");
                mediaTypeImv.setVisibility(View.INVISIBLE);
            } else {
                ImageView mediaTypeImv = gridItemViewHolder.mediaTypeImageView;
                Intrinsics.checkNotNullExpressionValue(mediaTypeImv, "gridItemViewHolder.mediaTypeImv");
                mediaTypeImv.setVisibility(View.VISIBLE);
            }

            RoundedImageView mediaImageView = gridItemViewHolder.mediaView;
            // Loads the local cover file into the cell, with a thumbnail at a 0.1 size multiplier
            // requested so a small copy can appear while the full image loads.
            RequestBuilder<Drawable> fullRequest = Glide.with(mediaImageView).load(coverPhoto);
            fullRequest.thumbnail(0.1f);
            fullRequest.into(mediaImageView);

            // The profile image is loaded from its URL. The Glide request is scoped to mediaView,
            // which belongs to the same holder.
            Glide.with(gridItemViewHolder.mediaView).load(result.getProfileUrl()).into(gridItemViewHolder.profileImageView);
            TextView userNameTv = gridItemViewHolder.userNameView;
            Intrinsics.checkNotNullExpressionValue(userNameTv, "gridItemViewHolder.userNameTv");
            userNameTv.setText(result.getUserName());
            // New listeners are made on every bind so they capture this row's post and position.
            // The menu listener gets the holder as owner and the media listener gets the adapter.
            gridItemViewHolder.menuButton.setOnClickListener(new DataAdapter.GridItemClickListener(position, 0, holder, result));
            gridItemViewHolder.mediaView.setOnClickListener(new DataAdapter.GridItemClickListener(position, 1, this, result));
        } else if (listType == 3) {
            ListItemViewHolder listItemViewHolder = (ListItemViewHolder) holder;

            if (result.isBatch()) {
                ImageView batchImv = listItemViewHolder.batchImageView;
                Intrinsics.checkNotNullExpressionValue(batchImv, "listItemViewHolder.batchImv");
                batchImv.setVisibility(View.VISIBLE);
            } else {
                ImageView batchImv = listItemViewHolder.batchImageView;
                Intrinsics.checkNotNullExpressionValue(batchImv, "listItemViewHolder.batchImv");
                batchImv.setVisibility(View.INVISIBLE);
            }

            // The list branch repeats the grid's badge, cover and icon steps on the list holder's
            // own views.
            File coverPhoto = result.getCoverPhotoBasedOnMediaType(adapterDataDisplayType);

            if (adapterDataDisplayType == MediaType.PHOTO) {
                ImageView mediaTypeImv = listItemViewHolder.mediaTypeImageView;
                Intrinsics.checkNotNullExpressionValue(mediaTypeImv, "listItemViewHolder.mediaTypeImv");
                mediaTypeImv.setVisibility(View.INVISIBLE);
            } else {
                ImageView mediaTypeImv = listItemViewHolder.mediaTypeImageView;
                Intrinsics.checkNotNullExpressionValue(mediaTypeImv, "listItemViewHolder.mediaTypeImv");
                mediaTypeImv.setVisibility(View.VISIBLE);
            }

            RoundedImageView contentThmImv = listItemViewHolder.contentThumbView;
            // fitCenter scales the whole cover into the thumbnail view without cropping.
            Glide.with(contentThmImv).load(coverPhoto).fitCenter().into(contentThmImv);

            Glide.with(listItemViewHolder.contentThumbView).load(result.getProfileUrl()).into(listItemViewHolder.profileImageView);
            TextView userNameTv = listItemViewHolder.userNameView;
            Intrinsics.checkNotNullExpressionValue(userNameTv, "listItemViewHolder.userNameTv");
            userNameTv.setText(result.getUserName());
            // The kind numbers 0 to 5 must match the switch cases in ListItemClickListener.
            // Changing one here changes which action a view triggers.
            listItemViewHolder.contentThumbView.setOnClickListener(new DataAdapter.ListItemClickListener(0, this, result));
            listItemViewHolder.hashTagView.setOnClickListener(new DataAdapter.ListItemClickListener(1, this, result));
            listItemViewHolder.instaView.setOnClickListener(new DataAdapter.ListItemClickListener(2, this, result));
            listItemViewHolder.captionsView.setOnClickListener(new DataAdapter.ListItemClickListener(3, this, result));
            listItemViewHolder.shareView.setOnClickListener(new DataAdapter.ListItemClickListener(4, this, result));
            listItemViewHolder.repostView.setOnClickListener(new DataAdapter.ListItemClickListener(5, this, result));

            // Delete has its own listener so a confirmation dialog can come before the removal.
            listItemViewHolder.deleteView.setOnClickListener(new DataAdapter.DeleteClickListener(this, result, listItemViewHolder));
        }
    }

    /**
     * Ignores viewType and inflates by gridListType. In grid mode it also builds the holder's
     * popup, which requires setMenuListener to have been called first. List mode only inflates the
     * row and finds its views.
     */
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        int listType = gridListType;
        if (listType == 2) {
            // attachToRoot is false because RecyclerView attaches the view itself; the parent is
            // still passed so the layout params resolve against it.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content__view__grid, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…lse\n                    )");
            GridPopupListener listener = menuCallbacks;
            if (listener != null) {
                GridItemViewHolder gridItemViewHolder = new GridItemViewHolder(view, listener);
                gridItemViewHolder.adapter = this;
                ImageView batchImv = gridItemViewHolder.batchImageView;
                Intrinsics.checkNotNullExpressionValue(batchImv, "batchImv");
                // Inflated with no parent, since it becomes a PopupWindow's content and never
                // joins the list.
                View v = LayoutInflater.from(batchImv.getContext()).inflate(R.layout.content__view__click__dialog, null, false);
                // Id of the view being looked up, reported if it is missing
                int missingViewId = R.id.captionsView;
                LinearLayout captionsView = v.findViewById(R.id.captionsView);
                if (captionsView != null) {
                    missingViewId = R.id.deleteView;
                    LinearLayout deleteView = v.findViewById(R.id.deleteView);
                    if (deleteView != null) {
                        missingViewId = R.id.hashTagView;
                        LinearLayout hashTagView = v.findViewById(R.id.hashTagView);
                        if (hashTagView != null) {
                            missingViewId = R.id.instaView;
                            LinearLayout instaView = v.findViewById(R.id.instaView);
                            if (instaView != null) {
                                missingViewId = R.id.popBgLy;
                                RelativeLayout popBgLayout = v.findViewById(R.id.popBgLy);
                                if (popBgLayout != null) {
                                    missingViewId = R.id.repostView;
                                    LinearLayout repostView = v.findViewById(R.id.repostView);
                                    if (repostView != null) {
                                        missingViewId = R.id.shareView;
                                        LinearLayout shareView = v.findViewById(R.id.shareView);
                                        if (shareView != null) {
                                            // The popup layout's root must be a NestedScrollView
                                            // for this cast to succeed.
                                            NestedScrollView rootView = (NestedScrollView) v;
                                            ScrollBinding scrollBinding = new ScrollBinding(rootView, captionsView, deleteView, hashTagView, instaView, popBgLayout, repostView, shareView);
                                            Intrinsics.checkNotNullExpressionValue(scrollBinding, "ContentViewClickDialogBi…r.from(batchImv.context))");
                                            gridItemViewHolder.binding = scrollBinding;
                                            // All six containers share PostPopupClickListener and
                                            // differ only in the kind number passed with it. The
                                            // second container gets app.download.DeleteClickListener
                                            // instead. Renumbering a kind changes which container
                                            // triggers which action.
                                            scrollBinding.headerLayout.setOnClickListener(new PostPopupClickListener(0, gridItemViewHolder));
                                            ScrollBinding binding = gridItemViewHolder.binding;
                                            if (binding != null) {
                                                binding.thirdContainer.setOnClickListener(new PostPopupClickListener(1, gridItemViewHolder));
                                                ScrollBinding binding2 = gridItemViewHolder.binding;
                                                if (binding2 != null) {
                                                    binding2.fourthContainer.setOnClickListener(new PostPopupClickListener(2, gridItemViewHolder));
                                                    ScrollBinding binding3 = gridItemViewHolder.binding;
                                                    if (binding3 != null) {
                                                        binding3.firstContainer.setOnClickListener(new PostPopupClickListener(3, gridItemViewHolder));
                                                        ScrollBinding binding4 = gridItemViewHolder.binding;
                                                        if (binding4 != null) {
                                                            binding4.sixthContainer.setOnClickListener(new PostPopupClickListener(4, gridItemViewHolder));
                                                            ScrollBinding binding5 = gridItemViewHolder.binding;
                                                            if (binding5 != null) {
                                                                binding5.fifthContainer.setOnClickListener(new PostPopupClickListener(5, gridItemViewHolder));
                                                                ScrollBinding binding6 = gridItemViewHolder.binding;
                                                                if (binding6 != null) {
                                                                    binding6.secondContainer.setOnClickListener(new app.download.DeleteClickListener(gridItemViewHolder));

                                                                    ScrollBinding binding7 = gridItemViewHolder.binding;
                                                                    if (binding7 != null) {

                                                                        NestedScrollView popupContent = binding7.scrollView;
                                                                        // MATCH_PARENT makes the popup take the full
                                                                        // width and height. Passing focusable true lets it
                                                                        // take focus, including key events such as back.
                                                                        gridItemViewHolder.popupWindow = new PopupWindow(popupContent, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                                                                        // Elevation 8 gives the popup a shadow above the
                                                                        // list.
                                                                        gridItemViewHolder.popupWindow.setElevation(8.0F);
                                                                        return gridItemViewHolder;
                                                                    }
                                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                    throw null;
                                                                }
                                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                                throw null;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                            throw null;
                                                        }
                                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                        throw null;
                                                    }
                                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                    throw null;
                                                }
                                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                                throw null;
                                            }
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when a lookup returned null. missingViewId then holds the first id not
                // found, for example instaView if captionsView, deleteView and hashTagView were
                // found. The resource name goes into the message.
                String resourceName = v.getResources().getResourceName(missingViewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Reached when grid holders are created before setMenuListener.
            Intrinsics.throwUninitializedPropertyAccessException("menuCallbacks");
            throw null;
        } else if (listType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_view_list__, parent, false);
            Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…lse\n                    )");
            // List rows have no popup, so creating one only looks up its views.
            return new ListItemViewHolder(view);
        } else {
            // Any layout type other than 2 or 3 ends here and throws a checked Exception through
            // throwUnchecked.
            throw throwUnchecked(new Exception("hurrah i m done with YoUU."));
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException throwUnchecked(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased at run time,
        // so the checked exception passes through undeclared. The RuntimeException return type
        // lets callers write throw, so the compiler treats the branch as ending.
        throw (T) thrown;
    }

    /**
     * Only later binds and later additions see the new type; rows already in data are neither
     * re-filtered nor rebound here.
     */
    public final void setAdapterDataType(MediaType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        adapterDataDisplayType = type;
    }

    /**
     * New posts are appended to data, never replacing it, and only those matching the display type
     * are kept. The work runs on the main thread, where the adapter reads the list, and so does
     * the notification.
     */
    public final void setData(final List<LinkParseResult> newData, final Function2<? super Boolean, ? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(newData, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");

        final class SetDataTask extends AdapterHolder {
            SetDataTask(List<LinkParseResult> newData, Function2<? super Boolean, ? super Boolean, Unit> callback) {
                super(DataAdapter.this, newData, callback);
            }

            public Unit invoke() {
                final Ref.BooleanRef photoAdded = new Ref.BooleanRef();
                photoAdded.element = false;
                final Ref.BooleanRef videoAdded = new Ref.BooleanRef();
                videoAdded.element = false;

                // With ordinal 0 and newData of a photo, a video and a mixed post, the photo and
                // mixed posts are appended in that order and photoAdded becomes true while
                // videoAdded stays false. With ordinal 1, only the video is appended.
                for (LinkParseResult post : newData) {

                    int ordinal = adapterDataDisplayType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal == 1 && post.isVideoPost()) {
                            data.add(post);
                            videoAdded.element = true;
                        }
                    } else {
                        if (post.isPhotoPost() || post.isMixPost()) {
                            data.add(post);
                            photoAdded.element = true;
                        }
                    }
                }

                // The flags go to the refresh action so it can tell which kind of media gained
                // rows; both stay false when nothing matched.
                Repository.INSTANCE.runOnMainThread(new NotifyAndRefreshAction(this, photoAdded, videoAdded));

                return Unit.INSTANCE;
            }
        }
        Repository.INSTANCE.runOnMainThread(new SetDataTask(newData, callback));
    }

    /**
     * Used by the next onCreateViewHolder and onBindViewHolder. Holders already made keep their
     * old class, so they must be replaced before rows are bound under a new value.
     */
    public final void setGridListType(int listType) {
        gridListType = listType;
    }

    /**
     * Must be called before any grid holder is created, since onCreateViewHolder hands this
     * listener to each grid holder.
     */
    public final void setMenuListener(GridPopupListener menuCallbacks) {
        Intrinsics.checkNotNullParameter(menuCallbacks, "menuCallbacks");
        this.menuCallbacks = menuCallbacks;
    }

    /**
     * The display type and layout are assigned before setData, because the task started by
     * setData reads adapterDataDisplayType to filter the list.
     */
    public final void setup(MediaType type,
                            int listType,
                            List<LinkParseResult> list,
                            Function2<? super Boolean, ? super Boolean, Unit> callback) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(list, "data");
        Intrinsics.checkNotNullParameter(callback, "callback");
        adapterDataDisplayType = type;
        gridListType = listType;
        setData(list, callback);
    }

    /**
     * Replaces a post in place while it still has media for the display type. A post left with no
     * photo URLs under ordinal 0, or no video URLs under ordinal 1, is deleted instead with the
     * same callback. A null post, or any other ordinal, changes nothing.
     */
    public final void updatePost(final LinkParseResult post, final Function1<? super Integer, Unit> function) {
        Intrinsics.checkNotNullParameter(function, "function");
        if (post != null) {
            int ordinal = this.adapterDataDisplayType.ordinal();
            if (ordinal != 0) {
                if (ordinal == 1) {
                    if (post.getVideoUrls().isEmpty()) {
                        this.deletePost(post, function);
                    } else {
                        final class UpdateVideoPostTask extends UpdateVideoPostTaskBase {
                            UpdateVideoPostTask(LinkParseResult post, Function1<? super Integer, Unit> function) {
                                super(DataAdapter.this, post, function);
                            }

                            public Unit invoke() {
                                // Matched by equals against the listed posts. If the updated post
                                // is not found, nothing is replaced or notified.
                                int index = data.indexOf(post);
                                if (index > -1) {
                                    // set keeps the row at its position, so only that index is
                                    // reported changed.
                                    data.set(index, post);
                                    Repository.INSTANCE.runOnMainThread(new NotifyItemChangedAltAction(
                                            this, index));
                                }
                                return Unit.INSTANCE;
                            }
                        }
                        Repository.INSTANCE.runOnMainThread(new UpdateVideoPostTask(post, function));
                    }
                }
            } else {
                if (post.getPhotoUrls().isEmpty()) {
                    this.deletePost(post, function);
                } else {
                    final class UpdatePhotoPostTask extends UpdatePhotoPostTaskBase {
                        UpdatePhotoPostTask(LinkParseResult post, Function1<? super Integer, Unit> function) {
                            super(DataAdapter.this, post, function);
                        }


                        public Unit invoke() {
                            int index = data.indexOf(post);
                            if (index > -1) {
                                // Prints the index and the old and new posts to standard output
                                // before the swap.
                                String message = LogMessageBuilder.concat("onshi index was greater ", index);
                                System.out.println(message);
                                String currentPost = "onshi old post = " + data.get(index);
                                System.out.println(currentPost);
                                String newPost = "onshi new post = " + post;
                                System.out.println(newPost);
                                data.set(index, post);
                                System.out.println("onshi and data updated ");
                                // The changed index is notified from a later main-thread action.
                                Repository.INSTANCE.runOnMainThread(new NotifyPhotoPostChangedAction(this, index));
                            }
                            return Unit.INSTANCE;
                        }
                    }
                    Repository.INSTANCE.runOnMainThread(new UpdatePhotoPostTask(post, function));
                }
            }
        }
    }
}
