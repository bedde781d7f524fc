/*
 * Shows a list of strings in a RecyclerView and reports taps by position. The constructor does not
 * set dataList, so a caller must assign it before the count is asked for or a row is bound;
 * otherwise checkNotNull throws. Each bound row writes its string into new_label_tv and sends
 * clicks on its container layout to the listener passed to the constructor. The context argument
 * is checked for null but is not stored.
 */
package app.folder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FolderRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<String> dataList;
    public final OnItemClickListener listener;

    /**
     * Holds the label view and the clickable container, both looked up once when the row view is
     * created.
     */
    public final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final LinearLayout container;

        public ItemViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.label = view.findViewById(R.id.new_label_tv);
            this.container = view.findViewById(R.id.linert_ly);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Throws a NullPointerException while dataList is still null, rather than reporting zero rows.
     */
    @Override
    public int getItemCount() {
        ArrayList arrayList = this.dataList;
        Intrinsics.checkNotNull(arrayList);
        return arrayList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_view_list_folder_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…      false\n            )");
        return new ItemViewHolder(view);
    }

    public FolderRecyclerAdapter(Context context, OnItemClickListener onClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        this.listener = onClick;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ArrayList arrayList = this.dataList;
        Intrinsics.checkNotNull(arrayList);
        Object obj = arrayList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dataList!!.get(position)");
        String text = (String) obj;
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        TextView textView = itemViewHolder.label;
        Intrinsics.checkNotNullExpressionValue(textView, "listItemViewHolder.new_label_tv");
        textView.setText(text);
        itemViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                FolderRecyclerAdapter.this.listener.onItemClick(position);
            }
        });
    }
}
