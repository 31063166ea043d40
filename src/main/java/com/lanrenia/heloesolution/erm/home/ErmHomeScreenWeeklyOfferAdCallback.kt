package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.ofers.WeeklyOfersActivity

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenWeeklyOfferAdCallback(val listener: ErmHomeScreenWeeklyOfferClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        // Starts WeeklyOfersActivity with no extras, with the screen's activity as context.
        val intent = Intent(listener.screen.activity,WeeklyOfersActivity::class.java)
        listener.screen.startActivity(intent)
    }
}
