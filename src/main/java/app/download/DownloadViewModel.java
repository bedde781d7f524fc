/*
 * Holds the LiveData shared by the download screen's observers: error text, the parsed link list,
 * the current, selected and pending links, media type, position and a loading message.
 */
package app.download;

import androidx.lifecycle.ViewModel;

import com.velvolor.instaparsingengine.LinkParseResult;
import com.velvolor.instaparsingengine.MediaType;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MutableLiveData;

public final class DownloadViewModel extends ViewModel {
    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /**
     * A plain field rather than LiveData; UrlLoadObserver reads it each time it forwards a link.
     */
    public boolean isEnabled = true;

    /**
     * Holds a Boolean loading flag, optionally followed by a String.
     */
    public final MutableLiveData<List<Object>> messages = new MutableLiveData<>();

    public final MutableLiveData<MediaType> mediaType = new MutableLiveData<>();

    public final MutableLiveData<List<LinkParseResult>> linkList = new MutableLiveData<>();

    public final MutableLiveData<LinkParseResult> linkResult = new MutableLiveData<>();

    public final MutableLiveData<Integer> position = new MutableLiveData<>();

    public final MutableLiveData<LinkParseResult> selectedLink = new MutableLiveData<>();

    public final MutableLiveData<LinkParseResult> pendingLink = new MutableLiveData<>();

    /**
     * Builds a list whose first element is always the loading flag, followed by the text only when
     * obj is non-null. For example, (true, null) posts [true] and (false, "x") posts [false, "x"].
     * postValue allows calls from a background thread.
     */
    public final void postMessage(boolean isLoading, String obj) {
        List<Object> pairs = new ArrayList<>();
        pairs.add(isLoading);
        if (obj != null) {
            pairs.add(obj);
        }
        this.messages.postValue(pairs);
    }
}
