/*
 * Handles a grid item's delete action. A click builds a confirm action and wraps it in the
 * positive-button callback of a MaterialDialog with a title and message. The dialog is shown and
 * the item's popup is dismissed immediately, before the user answers. Pressing the positive button
 * dismisses the dialog and calls the repository's deletePostByPostId with the holder's post,
 * passing a PostRemoveAction as its callback. The negative button's shared callback does nothing,
 * so cancelling deletes nothing.
 */
package app.download;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;


import app.databinding.ScrollBinding;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.mibevel.instasaver.downloadinstagramvideo.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Asks for confirmation before deleting the item's post and closes the item's popup.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final DataAdapter.GridItemViewHolder holder;

    public DeleteClickListener(DataAdapter.GridItemViewHolder gridItemViewHolder) {
        this.holder = gridItemViewHolder;
    }

    @Override
    public final void onClick(View v) {
        // The confirm action is built up front and only handed to the dialog callback; nothing is
        // deleted at click time.
        DeleteClickListener.DeleteConfirmAction action = new
                DeleteClickListener.DeleteConfirmAction(DeleteClickListener.this);

        ScrollBinding binding = holder.binding;
        LinearLayout deleteView = binding.secondContainer;
        // The dialog takes its context from the item's container view.
        Context context = deleteView.getContext();
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.title(R.string.delete, null);
        dialog.message(R.string.areYoutSureToDel, null, null);

        dialog.positiveButton(null, null, new DeleteClickListener.DeleteDialogCallback(action));
        dialog.negativeButton(null, null, DeleteClickListener.DeleteDialogNoOp.INSTANCE);
        // Sets the positive button's label from the delete string resource.
        dialog.positiveButton(R.string.delete, null, null);
        dialog.show();
        //close popup
        DataAdapter.GridItemViewHolder.getPopupWindow(holder).dismiss();
    }

    /**
     * Positive-button handler that closes the dialog first and then runs the confirm action, so
     * the deletion starts after the dialog is gone.
     */
    public static final class DeleteDialogCallback extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
        public final DeleteClickListener.DeleteConfirmAction confirmAction;

        public DeleteDialogCallback(DeleteClickListener.DeleteConfirmAction deleteConfirmAction) {
            super(1);
            this.confirmAction = deleteConfirmAction;
        }

        @Override
        public Unit invoke(MaterialDialog dialog) {
            dialog.dismiss();
            confirmAction.invoke();
            return Unit.INSTANCE;
        }
    }

    /**
     * Deletes the holder's post from the repository.
     */
    public static final class DeleteConfirmAction extends Lambda<Unit> implements Function0<Unit> {
        public final DeleteClickListener outer;

        public DeleteConfirmAction(DeleteClickListener listener) {
            super(0);
            outer = listener;
        }

        @Override
        public Unit invoke() {

                // The post is read from the holder when the user confirms, not when the button was
                // clicked. PostRemoveAction is handed to the repository as the callback for this
                // deletion.
                Repository.INSTANCE.deletePostByPostId(DataAdapter.GridItemViewHolder.getPost(outer.holder),
                        new PostRemoveAction(DeleteConfirmAction.this));
            return Unit.INSTANCE;
        }
    }

    /**
     * Holds no state, so one shared instance serves every dialog.
     */
    public static final class DeleteDialogNoOp extends Lambda<Unit> implements Function1<MaterialDialog, Unit> {
        public static final DeleteClickListener.DeleteDialogNoOp INSTANCE = new DeleteClickListener.DeleteDialogNoOp();

        public DeleteDialogNoOp() {
            super(1);
        }

        @Override
        public Unit invoke(MaterialDialog it) {
            return Unit.INSTANCE;
        }
    }
}
