/*
 * Dialog button handler that makes a folder, named by the text typed into input, inside the
 * picker's currentPath and then reloads the listing of that same path so the new folder appears;
 * any exception is printed and shown to the user as a long toast.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.mibevel.instasaver.downloadinstagramvideo.Activities.FolderPicker;

import java.io.File;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class CreateFolderClickListener implements DialogInterface.OnClickListener {
    public CreateFolderClickListener(FolderPicker folderPicker, EditText editText) {
        this.picker = folderPicker;
        this.input = editText;
    }

    public final FolderPicker picker;
    public final EditText input;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        FolderPicker folderPicker = this.picker;
        String folderName = this.input.getText().toString();
        Objects.requireNonNull(folderPicker);
        Intrinsics.checkNotNullParameter(folderName, "filename");
        try {
            // mkdirs also makes any missing parent folders, so typing a/b under /storage/Download
            // yields /storage/Download/a/b.
            new File(folderPicker.currentPath + File.separator + folderName).mkdirs();
            // The reload runs only after mkdirs returns, so the listing read from disk includes
            // the new folder.
            folderPicker.loadFolder(folderPicker.currentPath);
        } catch (Exception e) {
            e.printStackTrace();
            // The picker activity serves as the toast's context, so the message appears over the
            // picker screen.
            Toast.makeText(folderPicker, "Error:" + e, Toast.LENGTH_LONG).show();
        }
    }
}
