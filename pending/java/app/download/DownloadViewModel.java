package app.download;

import androidx.lifecycle.ViewModel;

import com.velvolor.instaparsingengine.LinkParseResult;
import com.velvolor.instaparsingengine.MediaType;

import java.util.ArrayList;
import java.util.List;

public final class DownloadViewModel extends ViewModel {
    public final r.p.p_2<String> errorMessage = new r.p.p_2<>();

    /**
     * Sent along with each link passed to the download handler; starts true.
     */
    public boolean isEnabled = true;

    /**
     * Holds a Boolean loading flag, optionally followed by a String.
     */
    public final r.p.p_2<List<Object>> messages = new r.p.p_2<>();

    public final r.p.p_2<MediaType> mediaType = new r.p.p_2<>();

    public final r.p.p_2<List<LinkParseResult>> linkList = new r.p.p_2<>();

    public final r.p.p_2<LinkParseResult> linkResult = new r.p.p_2<>();

    public final r.p.p_2<Integer> position = new r.p.p_2<>();

    public final r.p.p_2<LinkParseResult> selectedLink = new r.p.p_2<>();

    public final r.p.p_2<LinkParseResult> pendingLink = new r.p.p_2<>();

    /**
     * The message list is always [isLoading] or [isLoading, obj]; a null obj is left out rather
     * than stored.
     */
    public final void postMessage(boolean isLoading, String obj) {
        List<Object> pairs = new ArrayList<>();
        pairs.add(isLoading);
        if (obj != null) {
            pairs.add(obj);
        }
        this.messages.g(pairs);
    }
}
