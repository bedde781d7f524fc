/*
 * Lets code that holds only an InterstitialLoadedAction trigger HomeFragment.showNativeAd later,
 * as a no-argument Function0 that returns Unit.
 */
package app.download;

import android.widget.FrameLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutAction extends Lambda<Unit> implements Function0<Unit> {
    public final InterstitialLoadedAction holder;

    public RefreshLayoutAction(InterstitialLoadedAction loadedAction) {
        super(0);
        this.holder = loadedAction;
    }

    @Override
    public Unit invoke() {
        // The fragment is read when invoke runs, not at construction, so it is whatever the
        // holder's fragment field refers to then.
        HomeFragment fragment = this.holder.fragment;
        FrameLayout layout = HomeFragment.frameLayout;
        // Shows the ad on the fragment held by the InterstitialLoadedAction given at construction.
        fragment.showNativeAd();
        return Unit.INSTANCE;
    }
}
