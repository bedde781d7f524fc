package app.folder;

/**
 * One folder entry: the label to display and whether it is a directory.
 */
public class FolderItem {
    public String label;
    public boolean isDirectory ;

    public FolderItem(String label, boolean isDirectory) {
        this.label = label;
        this.isDirectory = isDirectory;
    }
}
