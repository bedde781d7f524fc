/*
 * Shared fields for DataAdapter.insertItemAtStart's worker task and the add actions that follow
 * it: the adapter, the post to insert at the start and an Integer callback. invoke is left to the
 * subclasses.
 */
package app.download;

import com.mibevel.instasaver.downloadinstagramvideo.DataAdapter;
import com.velvolor.instaparsingengine.LinkParseResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The post and callback of DataAdapter.insertItemAtStart, for its worker task and the add actions.
 */
public abstract class InsertPostTaskBase extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter adapter;
    public final LinkParseResult item;
    /**
     * Callback taking an Integer, called by the add actions that follow the insert.
     */
    public final Function1<? super Integer, Unit> countListener;

    public InsertPostTaskBase(DataAdapter adapter, LinkParseResult item, Function1<? super Integer, Unit> countListener) {
        super(0);
        this.adapter = adapter;
        this.item = item;
        this.countListener = countListener;
    }
}
