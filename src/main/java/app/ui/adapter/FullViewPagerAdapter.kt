/*
 * Builds one ViewPager page per file, showing the file through Glide with play, share and delete
 * buttons on top. instantiateItem inflates a page, adds it to the container and returns the view
 * itself as the page key, which isViewFromObject matches by equality and destroyItem removes
 * again. Each button gets a listener built from this adapter and the page's position, so the
 * listeners reach the files and the activity through the adapter.
 */
package app.ui.adapter

import android.content.Context
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.lanrenia.heloesolution.R
import com.lanrenia.heloesolution.videodownloader.FullViewActivity
import java.io.File

class FullViewPagerAdapter(var context: Context, var files: ArrayList<File>?,
                           var viewerActivity: FullViewActivity
) : PagerAdapter() {

    val inflater: LayoutInflater = LayoutInflater.from(context)

    override fun destroyItem(viewGroup: ViewGroup, position: Int, obj: Any){
         viewGroup.removeView(obj as View)
    }

    override fun getCount(): Int {
        return files!!.size
    }

    override fun instantiateItem(viewGroup: ViewGroup, position: Int): Any {
        val imageLayout: View = inflater.inflate(R.layout.slidingimages_layout, viewGroup, false)

        val play = imageLayout.findViewById<ImageView>(R.id.im_vpPlay)
        val shareBtn = imageLayout.findViewById<ImageView>(R.id.im_share)
        val deleteBtn = imageLayout.findViewById<ImageView>(R.id.im_delete)

        Glide.with(context).load(files!![position].path).into(imageLayout.findViewById<ImageView>(R.id.im_fullViewImage))
        viewGroup.addView(imageLayout, 0)
        // Same rule as the list: the extension after the last dot, empty without a dot.
        val fileType = files!![position].extension
        if (fileType == "mp4"){
            play.visibility = View.VISIBLE
        }else{
            play.visibility = View.GONE
        }
        // The listeners keep the position the page was built for, so each acts on the file at that
        // index in files.
        play.setOnClickListener(PlayClickListener(this, position))
        deleteBtn.setOnClickListener(DeleteClickListener(this, position))
        shareBtn.setOnClickListener(ShareClickListener(this, position))
        return imageLayout
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes the pager drop and rebuild every page after a data change,
        // so a deleted file leaves no stale page behind.
        return POSITION_NONE
    }

    override fun restoreState(state: Parcelable?, loader: ClassLoader?) {

    }

    /**
     * No page state is kept, so pages are always rebuilt from files rather than restored.
     */
    override fun saveState(): Parcelable? {
        return null
    }

}
