/*
 * currentPath is the state every button reads. loadFolder sets it, rebuilds folderAndFileList from
 * the directory listing and installs a new FolderAdapter; the up button moves to the parent, and
 * select returns the current path. Item taps go to FolderItemClickListener and new folders to
 * CreateFolderClickListener, and both receive this activity. The first loadFolder call runs at the
 * end of onCreate.
 */
package com.mibevel.instasaver.downloadinstagramvideo.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.mibevel.instasaver.downloadinstagramvideo.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import app.callbacks.CreateFolderClickListener;
import app.callbacks.FolderItemClickListener;
import app.callbacks.NoopClickListener;
import app.folder.FolderAdapter;
import app.folder.FolderItem;

/**
 * Browses the device's folders and returns the chosen one's path in the "data" extra. With the
 * "pickFiles" extra, a tapped file is returned instead.
 */
public final class FolderPicker extends AppCompatActivity {
    public String currentPath;
    public boolean pickFiles;
    /**
     * Replaced rather than cleared on every loadFolder, so a reference taken earlier keeps the old
     * listing.
     */
    public ArrayList<FolderItem> folderAndFileList;
    /**
     * Created once in onCreate and reused when the result is set.
     */
    public Intent resultIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_folder_picker);
        resultIntent = new Intent();
        pickFiles = getIntent().getBooleanExtra("pickFiles", false);
        String start = getIntent().getStringExtra("location");
        ((ListView) findViewById(R.id.folderList)).setOnItemClickListener(new FolderItemClickListener(this));
        findViewById(R.id.upBtn).setOnClickListener(v -> {
            // At the filesystem root getParentFile returns null, so the tap does nothing.
            File parent = new File(currentPath).getParentFile();
            if (parent != null) {
                loadFolder(parent.getPath());
            }
        });
        findViewById(R.id.newFolderBtn).setOnClickListener(v -> {
            EditText input = new EditText(this);
            new AlertDialog.Builder(this).setTitle(R.string.new_folder).setView(input)
                    .setPositiveButton(R.string.create, new CreateFolderClickListener(this, input))
                    .setNegativeButton(R.string.cancel, NoopClickListener.INSTANCE).show();
        });
        findViewById(R.id.selectBtn).setOnClickListener(v -> {
            // Returns the folder being shown, even when its listing came back empty or could not
            // be read.
            resultIntent.putExtra("data", currentPath);
            setResult(RESULT_OK, resultIntent);
            finish();
        });
        // Without a "location" extra, browsing starts at the root of external storage.
        loadFolder(start != null ? start : Environment.getExternalStorageDirectory().getPath());
    }

    /**
     * Lists path's folders, and its files too when picking files; folders are marked selected.
     */
    public void loadFolder(String path) {
        currentPath = path;
        ((TextView) findViewById(R.id.pathTv)).setText(path);
        folderAndFileList = new ArrayList<>();
        // listFiles returns null when the path is not a readable directory; the list then stays
        // empty and the adapter shows no rows.
        File[] entries = new File(path).listFiles();
        if (entries != null) {
            // File orders entries by path name, so folders and files are mixed and uppercase names
            // sort before lowercase ones.
            Arrays.sort(entries);
            for (File entry : entries) {
                // Example: a folder holding a directory a and a file b.jpg lists only a when
                // pickFiles is false; when it is true it lists both, with b.jpg marked as not a
                // directory.
                if (entry.isDirectory() || pickFiles) {
                    folderAndFileList.add(new FolderItem(entry.getName(), entry.isDirectory()));
                }
            }
        }
        ((ListView) findViewById(R.id.folderList)).setAdapter(new FolderAdapter(this, folderAndFileList));
    }
}
