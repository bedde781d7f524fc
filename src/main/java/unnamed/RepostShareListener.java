/*
 * Handles a click on a post screen by sending the media file of the page a ViewPager2 currently
 * shows to another app. The mode fixed at construction selects the path: a repost restricted to
 * one target package, or a general share that also carries a text line. Both paths get an
 * (is-image, file) pair from PostActions.getCurrentMediaFile, build an ACTION_SEND intent with a
 * stream URI for that file, grant URI permissions and open a chooser from the share view's
 * context. Repost failures show a toast, while share failures are only logged.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.mibevel.instasaver.downloadinstagramvideo.R;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.io.File;
import java.util.Collection;

import app.download.PostActions;
import kotlin.Pair;

public final class RepostShareListener implements View.OnClickListener {
    // 0 reposts the current media to Instagram, 1 shares it through a chooser
    public final int mode;
    /**
     * Cast to LinkParseResult on each click, so it must hold that type when the listener fires.
     */
    public final Object parseResult;
    /**
     * Cast to ViewPager2 and passed with the parse result to pick the media file of the visible
     * page.
     */
    public final Object pager;
    /**
     * Cast to View; its context resolves strings, the FileProvider authority and the activity
     * start.
     */
    public final Object shareView;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Intent intent;
        // Compared with 29 to decide how an image URI is produced; videos always go through the
        // FileProvider.
        int sdkInt = Build.VERSION.SDK_INT;
        String videoType = "video/*";
        switch (this.mode) {
            case 0: {
                // This call sits outside any try, so an exception here reaches the caller instead
                // of the repost toast.
                Pair currentMediaFile = PostActions.getCurrentMediaFile((ViewPager2) this.pager, (LinkParseResult) this.parseResult);
                boolean isImage = (Boolean) currentMediaFile.getFirst();
                File mediaFile = (File) currentMediaFile.getSecond();
                if (isImage) {
                    try {
                        intent = new Intent("android.intent.action.SEND");
                        intent.setPackage("com.instagram.android");
                        intent.setType("image/*");
                        // From API 29 the image goes through this app's FileProvider, whose
                        // authority is the application package name plus ".provider", so a package
                        // a.b gives a.b.provider.
                        if (sdkInt >= 29) {
                            Context context = ((View) this.shareView).getContext();
                            StringBuilder sb = new StringBuilder();
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, sb.append(((View) this.shareView).getContext().getApplicationContext().getPackageName()).append(".provider").toString(), mediaFile));
                        } else {
                            Context context = ((View) this.shareView).getContext();
                            // Below API 29 the image is inserted into the MediaStore images
                            // collection and the returned content string becomes the stream URI.
                            // Any exception on this path lands in the catch below.
                            intent.putExtra("android.intent.extra.STREAM", Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), mediaFile.toString(), "", "")));
                        }
                        // Flag 1 grants read and flag 2 grants write permission on the stream URI
                        // to the receiving app. setFlags replaces any earlier flags before
                        // addFlags adds the second.
                        intent.setFlags(1);
                        intent.addFlags(2);
                        Context context = ((View) this.shareView).getContext();
                        context.startActivity(Intent.createChooser(intent, ((View) this.shareView).getContext().getString(R.string.shareTo)));
                    } catch (Exception exception) {
                        // a failed image repost shows the same toast as a failed video repost
                        Toast.makeText(((View) this.shareView).getContext(), R.string.failed_to_repost, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    try {
                        LinkParseResult linkParseResult = (LinkParseResult) this.parseResult;
                        Collection<?> videoUrls = linkParseResult.getVideoUrls();
                        // A video repost needs at least one parsed video URL; null or empty ends
                        // with the failure toast before any intent is built.
                        if (videoUrls == null || videoUrls.isEmpty()) {
                            Toast.makeText(((View) this.shareView).getContext(), R.string.failed_to_repost, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // A video repost uses the video file of the page the pager shows.
                        Intent videoIntent = new Intent("android.intent.action.SEND");
                        videoIntent.setPackage("com.instagram.android");
                        videoIntent.setType("video/*");
                        // Only the emptiness of the URL list is checked; the shared content is
                        // still mediaFile from the pager, offered through the FileProvider on
                        // every API level.
                        videoIntent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(((View) this.shareView).getContext(), ((View) this.shareView).getContext().getApplicationContext().getPackageName() + ".provider", mediaFile));
                        videoIntent.setFlags(1);
                        videoIntent.addFlags(2);
                        ((View) this.shareView).getContext().startActivity(Intent.createChooser(videoIntent, ((View) this.shareView).getContext().getString(R.string.shareTo)));
                        return;
                    } catch (Exception exception) {
                        // Unlike the image branch, the video branch also prints the stack trace
                        // before the toast.
                        exception.printStackTrace();
                        Toast.makeText(((View) this.shareView).getContext(), R.string.failed_to_repost, Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 1: {
                try {
                    // In share mode the lookup is inside the try, so its failure is logged rather
                    // than propagated.
                    Pair currentMediaFile = PostActions.getCurrentMediaFile((ViewPager2) this.pager, (LinkParseResult) this.parseResult);
                    boolean isImage = (Boolean) currentMediaFile.getFirst();
                    File mediaFile = (File) currentMediaFile.getSecond();
                    intent = new Intent("android.intent.action.SEND");
                    intent.setType(isImage ? "image/*" : videoType);
                    if (isImage) {
                        if (sdkInt >= 29) {
                            Context context = ((View) this.shareView).getContext();
                            StringBuilder sb = new StringBuilder();
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, sb.append(((View) this.shareView).getContext().getApplicationContext().getPackageName()).append(".provider").toString(), mediaFile));
                        } else {
                            Context context = ((View) this.shareView).getContext();
                            intent.putExtra("android.intent.extra.STREAM", Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), mediaFile.toString(), "", "")));
                        }
                    } else {
                        Context context = ((View) this.shareView).getContext();
                        StringBuilder sb = new StringBuilder();
                        intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(context, sb.append(((View) this.shareView).getContext().getApplicationContext().getPackageName()).append(".provider").toString(), mediaFile));
                    }
                    // The share text is attached for both images and videos, next to the stream.
                    String shareText = ((View) this.shareView).getContext().getString(R.string.i_have_used_following_ssss);
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    intent.setFlags(1);
                    intent.addFlags(2);
                    Context context = ((View) this.shareView).getContext();
                    // With no context the share is dropped without a log entry or toast.
                    if (context == null) {
                        return;
                    }
                    context.startActivity(Intent.createChooser(intent, ((View) this.shareView).getContext().getString(R.string.shareTo)));
                    return;
                } catch (Exception exception) {
                    exception.printStackTrace();
                    // No toast is shown in share mode; a failed share leaves only this log entry.
                    Log.d("shareContent", "bindActionsToUiElements0: " + exception);
                    return;
                }
            }
            default:
                // Throwing null raises a NullPointerException, so any mode other than 0 or 1 fails
                // on click.
                throw null;
        }
    }

    /**
     * Parameter order differs from field declaration order: pager comes before parseResult here.
     */
    public RepostShareListener(int mode, Object pager, Object parseResult, Object shareView) {
        this.mode = mode;
        this.pager = pager;
        this.parseResult = parseResult;
        this.shareView = shareView;
    }
}
