/*
 * Handles clicks in a GridItemViewHolder's popup menu: kind 0 only dismisses the popup, and kinds
 * 1 to 5 each pass the holder's post to one menuCallbacks method (tag, insta view, captions,
 * share, repost) and then dismiss it. Every kind reads the same holder fields, and the static
 * getPopupWindow accessor reaches the holder's popup.
 */
package unnamed;

import android.view.View;

import app.download.GridPopupListener;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter.GridItemViewHolder;
import com.velvolor.instaparsingengine.LinkParseResult;
import kotlin.jvm.internal.Intrinsics;

public final class PostPopupClickListener implements View.OnClickListener {
   public final int kind;
   public final Object target;

   public PostPopupClickListener(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onClick(View view) {
      switch(this.kind) {
      case 0:
         // No callback runs for kind 0; the popup just closes.
         GridItemViewHolder.getPopupWindow((GridItemViewHolder) this.target).dismiss();
         return;
      case 1:
         GridPopupListener
                     tagListener = ((GridItemViewHolder) this.target).menuCallbacks;
         LinkParseResult
                     tagPost = ((GridItemViewHolder) this.target).post;
         // post must be set before the menu is clicked; a null post raises the
         // uninitialized-property exception naming "post", and the popup stays open.
         if (tagPost != null) {
            // The callback runs before dismiss, so if it throws, the popup is not dismissed.
            tagListener.onGridPopupTagViewClicked(tagPost);
            GridItemViewHolder.getPopupWindow((GridItemViewHolder) this.target).dismiss();
            return;
         } else {
            // throwUninitializedPropertyAccessException always throws, so the following throw is
            // not reached.
            Intrinsics.throwUninitializedPropertyAccessException("post");
            throw (RuntimeException)null;
         }
      case 2:
         GridPopupListener
                     instaViewListener = ((GridItemViewHolder) this.target).menuCallbacks;
         LinkParseResult
                     instaViewPost = ((GridItemViewHolder) this.target).post;
         if (instaViewPost != null) {
            instaViewListener.onGridPopupInstaViewClicked(instaViewPost);
            GridItemViewHolder.getPopupWindow((GridItemViewHolder) this.target).dismiss();
            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("post");
            throw (RuntimeException)null;
         }
      case 3:
         GridPopupListener
                     captionsListener = ((GridItemViewHolder) this.target).menuCallbacks;
         LinkParseResult
                     captionsPost = ((GridItemViewHolder) this.target).post;
         if (captionsPost != null) {
            // Captions and share follow the same order: callback first, then dismiss.
            captionsListener.onGridPopupCaptionsClicked(captionsPost);
            GridItemViewHolder.getPopupWindow((GridItemViewHolder) this.target).dismiss();
            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("post");
            throw (RuntimeException)null;
         }
      case 4:
         GridPopupListener
                     shareListener = ((GridItemViewHolder) this.target).menuCallbacks;
         LinkParseResult
                     sharePost = ((GridItemViewHolder) this.target).post;
         if (sharePost != null) {
            shareListener.onGridPopupShareClicked(sharePost);
            GridItemViewHolder.getPopupWindow((GridItemViewHolder) this.target).dismiss();
            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("post");
            throw (RuntimeException)null;
         }
      case 5:
         GridPopupListener
                     repostListener = ((GridItemViewHolder) this.target).menuCallbacks;
         LinkParseResult
                     repostPost = ((GridItemViewHolder) this.target).post;
         if (repostPost != null) {
            // Repost calls onGridRepostClicked, which has no Popup in its name, but is handled
            // exactly like kinds 1 to 4.
            repostListener.onGridRepostClicked(repostPost);
            GridItemViewHolder.getPopupWindow((GridItemViewHolder) this.target).dismiss();
            return;
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("post");
            throw (RuntimeException)null;
         }
      default:
         // Kinds outside 0 to 5 throw, as throwing a null reference raises a NullPointerException.
         throw (RuntimeException)null;
      }
   }
}
