package app.download;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

/**
 * Shows text in the fragment's status view, then gives maybeShowAds a chance to run.
 */
@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DashBoredFragment$startDownload$2", f = "DashBoredFragment.kt", l = {}, m = "invokeSuspend")
public final class SetStatusTextJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeFragment get;
    public final String text;

    @Override
    public final Object invoke(final CoroutineScope v1, final Continuation<? super Unit> p2) {
        final Unit a = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(p2, "completion");
        p2.getContext();
        ResultKt.throwOnFailure(a);
        // Touches views, so this job must be launched on the main thread.
        this.get.getBinding().statusText.setText(this.text);
        HomeFragment.maybeShowAds(this.get);
        return a;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        this.get.getBinding().statusText.setText(this.text);
        HomeFragment.maybeShowAds(this.get);
        return Unit.INSTANCE;
    }

    public SetStatusTextJob(HomeFragment get, String text, Continuation completion) {
        super(2, completion);
        this.get = get;
        this.text = text;
    }

    @Override
    public final Continuation<Unit> create(final Object o, final Continuation<?> d) {
        Intrinsics.checkNotNullParameter(d, "completion");
        return (Continuation<Unit>) (Continuation) new SetStatusTextJob(this.get, this.text, d);
    }
}
