/*
 * Supplies rows for a list view of folder entries by putting each entry's label into the label_tv
 * text view of a folder_item layout. The list given to the superclass is also kept in items, and
 * getView reads from it by position.
 */
package app.folder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.util.ArrayList;

public class FolderAdapter extends ArrayAdapter<FolderItem> {

    public Activity activity;

    public ArrayList<FolderItem> items;

    public FolderAdapter(Activity activity, ArrayList<FolderItem> items) {
        super(activity, R.layout.folder_item, items);
        this.activity = activity;
        this.items = items;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A new row is inflated on every call and the recycled view argument is ignored, which is
        // why the ViewHolder lint warning is suppressed.
        View row = activity.getLayoutInflater().inflate(R.layout.folder_item, parent, false);
        TextView tv = row.findViewById(R.id.label_tv);
        tv.setText(items.get(position).label);
        return row;
    }
}
