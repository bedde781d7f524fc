/*
 * Item-tap handler for the folder picker's list. With pickFiles on and a file tapped, it puts the
 * entry's full path into the picker's resultIntent under the data extra, returns RESULT_OK and
 * closes the picker. Any other tap moves down a level: a folder in file mode, or any entry when
 * pickFiles is off. It appends the entry's label to currentPath and calls loadFolder on the new
 * path, and the picker's other handlers then build on that path.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.folder.FolderItem;
import app.util.LogMessageBuilder;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.FolderPicker;

import java.io.File;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class FolderItemClickListener implements AdapterView.OnItemClickListener {
    public FolderItemClickListener(FolderPicker folderPicker) {
        this.picker = folderPicker;
    }

    public final FolderPicker picker;

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        FolderPicker folderPicker = this.picker;
        if (folderPicker.pickFiles) {
            ArrayList<FolderItem> arrayList = folderPicker.folderAndFileList;
            Intrinsics.checkNotNull(arrayList);
            // position indexes folderAndFileList directly, so the list must be in the same order the
            // adapter showed at the time of the tap.
            FolderItem folderItem = arrayList.get(position);
            Intrinsics.checkNotNullExpressionValue(folderItem, "folderAndFileList!![position]");
            if (!folderItem.isDirectory) {
                // Example: currentPath /storage/Download and label clip.mp4 give
                // /storage/Download/clip.mp4 as the returned path.
                String parentPath = folderPicker.currentPath + File.separator;
                ArrayList<FolderItem> arrayList2 = folderPicker.folderAndFileList;
                Intrinsics.checkNotNull(arrayList2);
                FolderItem folderItem2 = arrayList2.get(position);
                Intrinsics.checkNotNullExpressionValue(folderItem2, "folderAndFileList!![position]");
                String path = parentPath + folderItem2.label;
                // resultIntent must already be set on the picker; the null check throws before any
                // extra is added.
                Intent intent = folderPicker.resultIntent;
                Intrinsics.checkNotNull(intent);
                intent.putExtra("data", path);
                // The result is set before finish so the caller that opened the picker receives
                // the path.
                folderPicker.setResult(Activity.RESULT_OK, folderPicker.resultIntent);
                folderPicker.finish();
                return;
            }
        }
        // Reached for folders in file mode and for every entry when pickFiles is false, so in
        // folder mode a tapped file also becomes the new currentPath.
        String parentPath = folderPicker.currentPath + File.separator;
        ArrayList<FolderItem> arrayList3 = folderPicker.folderAndFileList;
        Intrinsics.checkNotNull(arrayList3);
        FolderItem folderItem3 = arrayList3.get(position);
        Intrinsics.checkNotNullExpressionValue(folderItem3, "folderAndFileList!![position]");
        // currentPath changes before loadFolder, so the new listing and later actions such as
        // creating a folder use the deeper path.
        folderPicker.currentPath = parentPath + folderItem3.label;
        StringBuilder message = LogMessageBuilder.create("MyList: 1  ");
        ArrayList<FolderItem> arrayList4 = folderPicker.folderAndFileList;
        Intrinsics.checkNotNull(arrayList4);
        FolderItem folderItem4 = arrayList4.get(position);
        Intrinsics.checkNotNullExpressionValue(folderItem4, "folderAndFileList!![position]");
        message.append(folderItem4.label);
        // Logs the tapped label at error level under tag TAGss; navigation does not depend on it.
        Log.e("TAGss", message.toString());
        folderPicker.loadFolder(folderPicker.currentPath);
    }
}
