/*
 * Launches DimndHistoryActivity from the screen without extras when setAdmobCloseEvent is called;
 * the intent is built inline because nothing is added to it.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.history.DimndHistoryActivity

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenHistoryAdCallback(val listener: ErmHomeScreenHistoryClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        listener.screen.startActivity(Intent(listener.screen.activity, DimndHistoryActivity::class.java))
    }
}
