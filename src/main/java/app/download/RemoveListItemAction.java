/*
 * Removes the post's link from the adapter data reached through
 * parent.confirmAction.deleteListener, then schedules the list update on the main thread with the
 * index that was removed.
 */
package app.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveListItemAction extends Lambda<Unit> implements Function0<Unit> {
  public final ListPostRemoveAction parent;

  public RemoveListItemAction(ListPostRemoveAction removeAction) {
    super(0);
    this.parent = removeAction;
  }

  @Override // Function0
  public final Unit invoke() {
    // The index is looked up when invoke runs, not stored earlier, so removal follows the link's
    // current position even after other rows were removed. Only the first equal entry goes.
    int indexOf = this.parent.confirmAction.deleteListener.adapter.data.indexOf(this.parent.confirmAction.deleteListener.link);
    // indexOf gives -1 when the link is no longer in data. Then nothing is removed or notified.
    if (indexOf > -1) {
      this.parent.confirmAction.deleteListener.adapter.data.remove(indexOf);
      // Only the data change happens here. Notification and callback are passed to
      // runOnMainThread.
      Repository.INSTANCE.runOnMainThread(new NotifyListItemRemovedAction(this, indexOf));
    }
    return Unit.INSTANCE;
  }
}
