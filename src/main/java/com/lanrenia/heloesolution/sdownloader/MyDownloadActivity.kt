/*
 * Hosts the downloads list as the only page of a view pager and ties a tab strip to that pager.
 * onCreate inflates the layout, gives the pager a one-page FragmentPagerAdapter that builds a
 * TabDownVideoFragment, and then hands the pager to the TabLayout, which names its single tab from
 * the adapter's page title.
 */
package com.lanrenia.heloesolution.sdownloader

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.lanrenia.heloesolution.R
import com.lanrenia.heloesolution.sdownloader.fragment.TabDownVideoFragment

/** The downloads screen: the downloads tab in a pager, which gives the tab its visible hint. */
class MyDownloadActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_download)
        val pager = findViewById<ViewPager>(R.id.viewPager)
        @Suppress("DEPRECATION")
        pager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount() = 1
            // A fresh fragment on each call; FragmentPagerAdapter asks for one only when the
            // fragment manager holds none for that position.
            override fun getItem(position: Int): Fragment = TabDownVideoFragment()
            override fun getPageTitle(position: Int) = getString(R.string.downloads)
        }
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(pager)
    }
}
