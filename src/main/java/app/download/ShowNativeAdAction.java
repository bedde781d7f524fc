/*
 * Packages a call to HomeFragment.showNativeAd as a Kotlin Function0, so that call can be handed
 * to code expecting a no-argument callback and run later.
 */
package app.download;

import android.widget.FrameLayout;

import app.ads.AdNetwork;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowNativeAdAction extends Lambda<Unit> implements Function0<Unit> {
  public final AdNetwork callbacks;
  public final HomeFragment host;

  /**
   * The fragment is held strongly for as long as this action is referenced.
   */
  public ShowNativeAdAction(HomeFragment homeFragment, AdNetwork adNetwork) {
    super(0);
    this.host = homeFragment;
    this.callbacks = adNetwork;
  }

  @Override // Function0
  public final Unit invoke() {
    HomeFragment host = this.host;
    FrameLayout layout = HomeFragment.frameLayout;
    // Each call shows the native ad on the same fragment instance this action was built with.
    host.showNativeAd();
    return Unit.INSTANCE;
  }
}
