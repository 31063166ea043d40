package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.rdm.ErmRdmScreen

import j.s.a.q.f.d_2

class ErmHomeScreenClick2Callback(val listener: ErmHomeScreenClick2Listener) : d_2 {
    /**
     * Opens ErmRdmScreen, with the screen's activity as the Intent context.
     */
    override fun setAdmobCloseEvent() {
        listener.screen.startActivity(Intent(
            listener.screen.activity,
            ErmRdmScreen::class.java))
    }
}
