/*
 * Binds a list of files to RecyclerView rows inflated from folder_item, showing each file's name
 * and its isDirectory flag as text. Each bind attaches a FolderRowClickListener that carries the
 * row's position. The adapter also keeps an optional OnItemClickListener in a public field.
 */
package app.language.picker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mibevel.instasaver.downloadinstagramvideo.R
import java.io.File

class FolderAdapter(
    context: Context,
    dataSource: List<File>,
    @JvmField var listener: OnItemClickListener?
) : RecyclerView.Adapter<FolderAdapter.FolderViewHolder>() {

    /**
     * Replacing items changes getItemCount at once, but the RecyclerView redraws only after the
     * adapter is notified of the change.
     */
    @JvmField var items: List<File> = dataSource

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
        holder.label.text = items[position].name
        holder.fileCount.text = "${items[position].isDirectory}"
        holder.itemView.setOnClickListener(FolderRowClickListener(this, position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.folder_item, parent, false)
        return FolderViewHolder(view)
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    class FolderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val fileCount: TextView = view.findViewById(R.id.fileCount_tv)
        val label: TextView = view.findViewById(R.id.label_tv)
    }
}
