/*
 * A no-argument callback holding a DataAdapter.DeleteClickListener. invoke passes that listener's
 * link to Repository.deletePostByPostId together with a new ListPostRemoveAction built from this
 * instance, then returns Unit.
 */
package com.mibevel.instasaver.downloadinstagramvideo;

import app.download.ListPostRemoveAction;
import app.download.Repository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The list row's confirmed delete: removes the row's post from the database, then ListPostRemoveAction
 * takes it out of the adapter.
 */
public final class DeleteConfirmAction extends Lambda<Unit> implements Function0<Unit> {
    public final DataAdapter.DeleteClickListener deleteListener;

    DeleteConfirmAction(DataAdapter.DeleteClickListener deleteListener) {
        // Arity 0, to match Function0.
        super(0);
        this.deleteListener = deleteListener;
    }

    public Unit invoke() {
        Repository.INSTANCE.deletePostByPostId(deleteListener.link, new ListPostRemoveAction(this));
        return Unit.INSTANCE;
    }
}
