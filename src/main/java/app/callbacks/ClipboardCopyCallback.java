package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.MainActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Clears the clipboard, then passes the URL to the main view model of the activity.
 */
public final class ClipboardCopyCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final MainActivity host;

    public ClipboardCopyCallback(MainActivity host) {
        super(1);
        this.host = host;
    }

    @Override
    public Unit invoke(String url) {
        MainActivity activity = host;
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
            // Marks the input as not manual before pushing the URL through errorMessage.
            host.getMainViewModel().isEnabled = false;
            host.getMainViewModel().errorMessage.setValue(url);
        }
        return Unit.INSTANCE;
    }
}
