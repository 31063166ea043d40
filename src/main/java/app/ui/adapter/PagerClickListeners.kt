package app.ui.adapter

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import java.io.File

private fun FullViewPagerAdapter.uriOf(file: File) =
    FileProvider.getUriForFile(context, context.packageName + ".provider", file)

private fun File.mimeType() = if (name.endsWith(".mp4")) "video/*" else "image/*"

/** Plays the video of the page at [position]. */
class PlayClickListener(private val adapter: FullViewPagerAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val file = adapter.files!![position]
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setDataAndType(adapter.uriOf(file), file.mimeType())
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        adapter.context.startActivity(intent)
    }
}

/** Deletes the file of the page at [position] and drops the page; the viewer closes on its last page. */
class DeleteClickListener(private val adapter: FullViewPagerAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val files = adapter.files!!
        if (files[position].delete()) {
            files.removeAt(position)
            adapter.notifyDataSetChanged()
            if (files.isEmpty()) adapter.viewerActivity.finish()
        }
    }
}

/** Shares the file of the page at [position]. */
class ShareClickListener(private val adapter: FullViewPagerAdapter, private val position: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val file = adapter.files!![position]
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = file.mimeType()
        intent.putExtra(Intent.EXTRA_STREAM, adapter.uriOf(file))
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        adapter.context.startActivity(Intent.createChooser(intent, null))
    }
}
