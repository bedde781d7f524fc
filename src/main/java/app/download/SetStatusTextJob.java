/*
 * Sets the given text on the fragment's status label and then calls HomeFragment.maybeShowAds for
 * that fragment. invoke does this directly on its own instance, while create builds a copy with
 * the same fragment and text for invokeSuspend to run; both paths do the same two steps in the
 * same order.
 */
package app.download;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.mibevel.instasaver.downloadinstagramvideo.DashBoredFragment$startDownload$2", f = "DashBoredFragment.kt", l = {}, m = "invokeSuspend")
public final class SetStatusTextJob extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final HomeFragment fragment;
    public final String text;

    @Override
    public final Object invoke(final CoroutineScope scope, final Continuation<? super Unit> completion) {
        final Unit unit = Unit.INSTANCE;
        Intrinsics.checkNotNullParameter(completion, "completion");
        completion.getContext();
        ResultKt.throwOnFailure(unit);
        // Setting view text has to happen on Android's main thread, so this job must run there.
        this.fragment.getBinding().statusText.setText(this.text);
        HomeFragment.maybeShowAds(this.fragment);
        return unit;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // throwOnFailure rethrows a failure passed in as the resume result.
        ResultKt.throwOnFailure(result);
        this.fragment.getBinding().statusText.setText(this.text);
        HomeFragment.maybeShowAds(this.fragment);
        return Unit.INSTANCE;
    }

    public SetStatusTextJob(HomeFragment fragment, String text, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        return (Continuation<Unit>) (Continuation) new SetStatusTextJob(this.fragment, this.text, completion);
    }
}
