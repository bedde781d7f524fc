/*
 * Last step of the list delete started by ListPostRemoveAction. RemoveListItemAction creates it
 * with the removed row's index, and it tells both the adapter and the adapter's menuCallbacks.
 * Everything is reached through parent.parent.confirmAction.deleteListener, so that whole chain
 * must stay linked.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter.DeleteClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotifyListItemRemovedAction extends Lambda<Unit> implements Function0<Unit> {
  /**
   * The worker step that created this; its own parent is the ListPostRemoveAction holding
   * confirmAction.
   */
  public final RemoveListItemAction parent;
  public final int position;

  public NotifyListItemRemovedAction(RemoveListItemAction parent, int position) {
    super(0);
    this.parent = parent;
    this.position = position;
  }

  @Override // Function0
  public final Unit invoke() {
    // deleteListener supplies both this adapter and the deleted link passed on below.
    DataAdapter adapter = this.parent.parent.confirmAction.deleteListener.adapter;
    // The position is the index captured before removal, and the item is already gone from data,
    // so the adapter is told at that index.
    adapter.notifyItemRemoved(this.position);
    GridPopupListener menuCallbacks = adapter.menuCallbacks;
    DeleteClickListener deleteClickListener = this.parent.parent.confirmAction.deleteListener;
    // isEmpty() is read after the removal, so it is true only when the deleted item was the last
    // one.
    menuCallbacks.onGridPopupDeleteClicked(deleteClickListener.link, deleteClickListener.adapter.data.isEmpty());
    return Unit.INSTANCE;
  }
}
