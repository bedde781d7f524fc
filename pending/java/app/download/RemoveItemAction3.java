package app.download;

public final class RemoveItemAction3 extends w.p.c.i implements w.p.b.a<w.k> {
  public final CleanSweepAction parent;

  public RemoveItemAction3(CleanSweepAction cleanSweepAction) {
    super(0);
    this.parent = cleanSweepAction;
  }

  @Override // w.p.b.a
  public final Object a() {
    int indexOf = this.parent.adapterHolder.deleteListener.adapter.data.indexOf(this.parent.adapterHolder.deleteListener.link);
    // indexOf gives -1 when the link is no longer in data. Then nothing is removed or notified.
    if (indexOf > -1) {
      this.parent.adapterHolder.deleteListener.adapter.data.remove(indexOf);
      // Only the data change happens here. Notification and callback are passed to
      // runOnMainThread.
      Repository.INSTANCE.runOnMainThread(new DeleteItemAction2(this, indexOf));
    }
    return w.k.a;
  }
}
