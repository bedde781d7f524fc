/*
 * Finishes setting up a two-column video grid when loading reports back. The given adapter goes
 * into the owner fragment's recycler view with a grid layout manager, and the fragment becomes the
 * adapter's menu listener. The no-data text is then toggled and the loading message is cleared.
 */
package app.media;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.mibevel.instasaver.downloadinstagramvideo.Fragments.VideoGridOwner;
import com.mibevel.instasaver.downloadinstagramvideo.WrapContentGridLayoutManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoGridSetupAction extends Lambda<Unit> implements Function2<Boolean, Boolean, Unit> {
    public final VideoGridOwner owner;
    public final DataAdapter adapter;

    @Override
    public final Unit invoke(Boolean obj, Boolean obj2) {
        // Here the second flag drives hideUnHideNoDataTextView and the first is ignored, the
        // reverse of SetupGridAction. Both flags must be non-null to unbox.
        obj.booleanValue();
        boolean booleanValue = obj2.booleanValue();
        adapter.setMenuListener(this.owner.fragment);
        // The recycler view is fetched twice through getRecyclerView and must be non-null both
        // times, so the fragment's view must already exist.
        RecyclerView recyclerView = this.owner.fragment.getRecyclerView();
        Intrinsics.checkNotNull(recyclerView);
        recyclerView.setAdapter(adapter);
        RecyclerView recyclerView2 = this.owner.fragment.getRecyclerView();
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

    public VideoGridSetupAction(VideoGridOwner owner, DataAdapter adapter) {
        super(2);
        this.owner = owner;
        this.adapter = adapter;
    }
}
