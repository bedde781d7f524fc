/*
 * Receives the stored posts that match a link and reports AppState.parseResult to
 * AppState.listener as not yet saved. A single shared instance holds no state, and everything it
 * reports is read from the static AppState fields at call time.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once every file of the download is written, with the saved posts matching its link: a
 * post not saved yet goes to the listener as a new result.
 */
public final class PostMatchCallback extends Lambda<Unit> implements Function1<List<LinkParseResult>, Unit> {
    public static final PostMatchCallback INSTANCE = new PostMatchCallback();

    public PostMatchCallback() {
        super(1);
    }

    @Override
    public Unit invoke(List<LinkParseResult> matches) {
        LinkParseResult result = AppState.parseResult;
        // A null match list counts as no match, while a null parseResult skips the report even
        // when nothing matched.
        if (result != null && (matches == null || matches.isEmpty())) {
            AppState.listener.onResult(false, result);
        }
        return Unit.INSTANCE;
    }
}
