/*
 * onLayoutChildren is the only override. It runs GridLayoutManager's own layout and catches only
 * IndexOutOfBoundsException, printing its stack trace.
 */
package com.mibevel.instasaver.downloadinstagramvideo

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A grid that survives the adapter's data changing on a worker thread between a notification and
 * the next layout pass: the inconsistency RecyclerView reports is dropped and the next pass
 * lays out the current data.
 */
class WrapContentGridLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            super.onLayoutChildren(recycler, state)
        } catch (e: IndexOutOfBoundsException) {
            // Any other exception still propagates. After a caught one, the rest of that pass is
            // not laid out, and the next pass starts over.
            e.printStackTrace()
        }
    }
}
