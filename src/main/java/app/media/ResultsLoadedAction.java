/*
 * Receives the parsed link results as a one-argument callback and passes them to the host view
 * model of the downloads screen.
 */
package app.media;


import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/* Stops the loading state and publishes the parsed results. */
public final class ResultsLoadedAction extends Lambda<Unit> implements Function1<List<LinkParseResult>, Unit> {
    public final DownloadsFragment owner;

    @Override
    public final Unit invoke(List<LinkParseResult> obj) {
        List list = obj;
        DownloadsFragment fragment = owner;
        // The loading message is reset through postMessage(false, null) before the list is posted,
        // so the results go out only after the loading state has been cleared.
        fragment.getHostViewModel().postMessage(false, null);
        owner.getHostViewModel().linkList.postValue(list);
        return Unit.INSTANCE;
    }

    public ResultsLoadedAction(DownloadsFragment owner) {
        super(1);
        this.owner = owner;
    }
}
