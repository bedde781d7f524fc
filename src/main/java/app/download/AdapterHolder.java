/*
 * Shared fields for the work DataAdapter.setData hands off: the adapter, the list that replaces
 * its data and a two-Boolean callback. invoke is left to the subclasses.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * The posts and callback of DataAdapter.setData, for its worker task and NotifyAndRefreshAction.
 */
public abstract class AdapterHolder extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final List<LinkParseResult> newData;
    /**
     * Called with two Boolean values by whichever subclass runs it.
     */
    public final Function2<? super Boolean, ? super Boolean, Unit> callback;

    /**
     * super(0) gives the function an arity of zero, matching Function0.
     */
    public AdapterHolder(DataAdapter adapter, List<LinkParseResult> newData, Function2<? super Boolean, ? super Boolean, Unit> callback) {
        super(0);
        this.adapter = adapter;
        this.newData = newData;
        this.callback = callback;
    }
}
