/*
 * Handles the list produced by parsing a link. A non-empty list sets AppState.running and passes
 * its first entry to the shared listener's onResult. A null or empty list clears the flag and
 * calls the callback with false and the original link. Any exception also calls the callback with
 * false. On every path the original link then becomes AppState.parseResult.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ParseResultCallback extends Lambda<Unit> implements Function1<List<LinkParseResult>, Unit> {
    public final Function2 callback;
    public final LinkParseResult linkResult;

    public ParseResultCallback(Function2 callback, LinkParseResult linkResult) {
        super(1);
        this.callback = callback;
        this.linkResult = linkResult;
    }

    @Override
    public Unit invoke(List<LinkParseResult> list) {
        Boolean bool = Boolean.FALSE;
        try {
            // Only the first element is used; later entries are ignored.
            if (!(list == null || list.isEmpty())) {
                LinkParseResult linkParseResult = list.get(0);
                AppState.running = true;
                // running is set before the call, so the listener always receives true here.
                AppState.listener.onResult(AppState.running, linkParseResult);
            } else {
                AppState.running = false;
                this.callback.invoke(bool, this.linkResult);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An exception thrown inside onResult also lands here, so the callback can run after
            // onResult was already called. running keeps whatever value it had.
            this.callback.invoke(bool, this.linkResult);
        }
        // Stores the link given to the constructor, not the parsed entry.
        AppState.parseResult = this.linkResult;
        return Unit.INSTANCE;
    }
}
