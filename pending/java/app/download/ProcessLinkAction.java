package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Launches IsOldLinkCoroutine on the main scope for the parent's link. A null link throws before
 * anything is launched.
 */
public final class ProcessLinkAction extends Lambda implements Function0<Unit> {
    public final PostDownloadAction parent;

    @Override
    public Unit invoke() {
        final LinkParseResult linkParseResult = this.parent.link;
        Intrinsics.checkNotNullParameter(linkParseResult, "linkParseResult");
        b.g.b.d.a.Q(AppState.getMainScope(AppState.INSTANCE), null, null, new IsOldLinkCoroutine(linkParseResult, null), 3, null);
        return Unit.INSTANCE;
    }

    public ProcessLinkAction(PostDownloadAction parent) {
        super(0);
        this.parent = parent;
    }
}
