/*
 * Starts WeeklyOfersActivity from the home screen with an intent that carries no extras, once
 * setAdmobCloseEvent is called on this callback.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.ofers.WeeklyOfersActivity

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenWeeklyOfferAdCallback(val listener: ErmHomeScreenWeeklyOfferClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        val intent = Intent(listener.screen.activity,WeeklyOfersActivity::class.java)
        listener.screen.startActivity(intent)
    }
}
