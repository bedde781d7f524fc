package app.folder;

/**
 * One folder entry: the label to display and whether it is currently selected.
 */
public class FolderItem {
    public String label;
    public boolean selected ;

    public FolderItem(String label, boolean selected) {
        this.label = label;
        this.selected = selected;
    }
}
