/*
 * Starts CreateMenuActivity with the extra isFromErnHome set to true when setAdmobCloseEvent is
 * called, using the click listener's screen for both the context and the launch.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.sdownloader.CreateMenuActivity

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenCreateAdCallback(val listener: ErmHomeScreenCreateClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        val intent = Intent(listener.screen.activity,CreateMenuActivity::class.java)
        intent.putExtra("isFromErnHome",true)
        listener.screen.startActivity(intent)
    }
}
