package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import j.s.a.q.f.d_2

class ErmHomeScreenClick7Callback(val listener: ErmHomeScreenClick7Listener) : d_2 {
    override fun setAdmobCloseEvent() {
        // Starts ErnDmndViewActivity with no extras.
        val intent = Intent(listener.screen.activity,ErnDmndViewActivity::class.java)
        listener.screen.startActivity(intent)
    }
}
