package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the clipboard, then passes the URL to the main view model of RecentsAdapter's activity.
 */
public final class ClipboardCopyCallback extends Lambda implements Function1<String, Unit> {
    public final RecentsAdapter host;

    public ClipboardCopyCallback(RecentsAdapter host) {
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(String url) {
        MainActivity activity = host.this$0;
        Objects.requireNonNull(activity);
        // Clear the clipboard so the same link is not picked up again
        try {
            // Replaces the clipboard with an empty label and empty text.
            ClipData data = ClipData.newPlainText("", "");
            ClipboardManager manager = activity.clipboardManager;
            manager.setPrimaryClip(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null URL still clears the clipboard but leaves the view model unchanged.
        if (url != null) {
            // Marks the input as not manual before pushing the URL through urlFromClipboard.
            host.this$0.getMainViewModel().manualInput = false;
            host.this$0.getMainViewModel().urlFromClipboard.i(url);
        }
        return Unit.INSTANCE;
    }
}
