/*
 * Shows a list of files as RecyclerView rows, each with a Glide thumbnail loaded from the file's
 * path and a play icon only for mp4 files. onCreateViewHolder inflates a row and ViewHolder looks
 * up its views once, then onBindViewHolder fills them for the file at a position. Tapping a row
 * opens FullViewActivity with the whole list and the tapped position, so that screen starts at the
 * same file.
 */
package app.ui.adapter

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.lanrenia.heloesolution.R
import com.lanrenia.heloesolution.videodownloader.FullViewActivity
import java.io.File

class FileListAdapter(
    var context: Context,
    val files: ArrayList<File>
) : RecyclerView.Adapter<FileListAdapter.ViewHolder>(){

    override fun getItemCount(): Int {
        return files.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val file = files[position]
        try {
            // The extension is taken from the last dot, so "a.mp4" and "a.b.mp4" give "mp4", and
            // a name without a dot gives "".
            val extension = file.extension
            if (extension == "mp4"){
                holder.playIcon.visibility = View.VISIBLE
            }else{
                // Both branches set the icon because a recycled holder still carries the
                // visibility from the file it showed before.
                holder.playIcon.visibility = View.GONE
            }
            // If anything in this block throws, the thumbnail may stay unset, but the click
            // listener below is still attached.
            Glide.with(context).load(file.path).into(holder.thumbnail)
        } catch (e: Exception) {
            // errors while showing a single item are ignored
        }

        holder.container.setOnClickListener{
            val intent = Intent(context, FullViewActivity::class.java)
            // The whole list, not a single path, goes under the "filePath" key as a Serializable
            // extra; "position" then picks the tapped file out of it.
            intent.putExtra("filePath", files)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FileListAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.items_file_view, parent, false)
        return ViewHolder(view)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val container: RelativeLayout = itemView.findViewById(R.id.rl_main)
        init {
            // the file name view is looked up but not kept
            itemView.findViewById<View>(R.id.tv_fileName) as TextView
        }
        val thumbnail: ImageView = itemView.findViewById(R.id.pc)
        val playIcon: ImageView = itemView.findViewById(R.id.iv_play)
    }

}
