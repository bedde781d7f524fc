package app.download;

import android.widget.FrameLayout;

import app.ads.AdNetwork;

public final class RefreshGridAction extends w.p.c.i implements w.p.b.a<w.k> {
  public final AdNetwork callbacks;
  public final HomeFragment host;

  public RefreshGridAction(HomeFragment homeFragment, AdNetwork adNetwork) {
    super(0);
    this.host = homeFragment;
    this.callbacks = adNetwork;
  }

  @Override // w.p.b.a
  public final Object a() {
    HomeFragment host = this.host;
    FrameLayout layout = HomeFragment.frameLayout;
    // Each call shows the native ad on the same fragment instance this action was built with.
    host.showNativeAd();
    return w.k.a;
  }
}
