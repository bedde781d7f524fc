/*
 * Finishes setting up a two-column photo grid when data loading reports back through a two-boolean
 * callback. It attaches the given adapter and a grid layout manager to the owner fragment's
 * recycler view and makes the fragment the adapter's menu listener. It then shows or hides the
 * no-data text and clears the loading message.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.mibevel.instasaver.downloadinstagramvideo.WrapContentGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SetupGridAction extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final PhotoGridOwner owner;
    public final DataAdapter adapter;

    @Override
    public final Unit invoke(Boolean bool, Boolean bool2) {
        // Only the first flag is used; it chooses the argument passed to hideUnHideNoDataTextView.
        // The second flag is unboxed and then ignored, and a null in either one throws a
        // NullPointerException.
        boolean booleanValue = bool.booleanValue();
        bool2.booleanValue();
        adapter.setMenuListener(this.owner.fragment);
        RecyclerView recyclerView = this.owner.fragment.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(this.adapter);
        RecyclerView recyclerView2 = this.owner.fragment.recyclerView;
        Intrinsics.checkNotNull(recyclerView2);
        recyclerView2.setLayoutManager(new WrapContentGridLayoutManager(this.owner.fragment.requireContext(), 2));
        if (booleanValue) {
            this.owner.fragment.hideUnHideNoDataTextView(true);
        } else {
            this.owner.fragment.hideUnHideNoDataTextView(false);
        }
        this.owner.fragment.getHostViewModel().postMessage(false, null);
        return Unit.INSTANCE;
    }

    public SetupGridAction(PhotoGridOwner owner, DataAdapter adapter) {
        super(2);
        this.owner = owner;
        this.adapter = adapter;
    }
}
