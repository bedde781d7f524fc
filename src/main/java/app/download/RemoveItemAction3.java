package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction3 extends Lambda<Unit> implements Function0<Unit> {
  public final CleanSweepAction parent;

  public RemoveItemAction3(CleanSweepAction cleanSweepAction) {
    super(0);
    this.parent = cleanSweepAction;
  }

  @Override // Function0
  public final Unit invoke() {
    int indexOf = this.parent.adapterHolder.deleteListener.adapter.data.indexOf(this.parent.adapterHolder.deleteListener.link);
    // indexOf gives -1 when the link is no longer in data. Then nothing is removed or notified.
    if (indexOf > -1) {
      this.parent.adapterHolder.deleteListener.adapter.data.remove(indexOf);
      // Only the data change happens here. Notification and callback are passed to
      // runOnMainThread.
      Repository.INSTANCE.runOnMainThread(new DeleteItemAction2(this, indexOf));
    }
    return Unit.INSTANCE;
  }
}
