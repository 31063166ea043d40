package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.information.InformationActivity

import j.s.a.q.f.d_2

class ErmHomeScreenRedirect5Callback(val listener: ErmHomeScreenRedirect5Listener) : d_2 {
    override fun setAdmobCloseEvent() {
        val intent = Intent(listener.screen.activity,InformationActivity::class.java)
        intent.putExtra("ivInfoUrl","")
        // ivInfoDra carries the ermCreteRuls text from languageCommon.
        intent.putExtra("ivInfoDra",listener.screen.languageCommon.ermCreteRuls)
        // Starts through activity!! rather than screen.startActivity, so a null activity throws.
        listener.screen.activity!!.startActivity(intent)
    }
}
