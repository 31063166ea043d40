/*
 * Opens a pager over a list of files passed as a serializable extra and adapts each page through
 * FullViewPagerAdapter, starting on the page given by an int extra or on the first page when that
 * extra is missing.
 */
package com.lanrenia.heloesolution.videodownloader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import app.ui.adapter.FullViewPagerAdapter
import com.lanrenia.heloesolution.R
import java.io.File

/** Shows the files it is given ("filePath") full screen in a pager, opened at "position". */
class FullViewActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_full_view)
        @Suppress("UNCHECKED_CAST")
        val files = intent.getSerializableExtra("filePath") as ArrayList<File>?
        val pager = findViewById<ViewPager>(R.id.viewPager)
        pager.adapter = FullViewPagerAdapter(this, files, this)
        // Set after the adapter is attached, because a ViewPager with no adapter ignores a
        // current-item change.
        pager.currentItem = intent.getIntExtra("position", 0)
    }
}
