/*
 * When invoked, takes the LinkParseResult held by its parent PostDownloadAction and launches
 * IsOldLinkCoroutine with it on AppState.mainScope, returning without waiting for that coroutine.
 */
package app.download;

import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProcessLinkAction extends Lambda<Unit> implements Function0<Unit> {
    public final PostDownloadAction parent;

    @Override
    public Unit invoke() {
        final LinkParseResult linkParseResult = this.parent.link;
        // A null link throws NullPointerException here, before anything is launched.
        Intrinsics.checkNotNullParameter(linkParseResult, "linkParseResult");
        BuildersKt.launch(AppState.mainScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IsOldLinkCoroutine(linkParseResult, null));
        return Unit.INSTANCE;
    }

    public ProcessLinkAction(PostDownloadAction parent) {
        super(0);
        this.parent = parent;
    }
}
