/*
 * Starts ErnDmndViewActivity, which sits in this same package and so needs no import, with no
 * extras once setAdmobCloseEvent runs.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenDiamondsAdCallback(val listener: ErmHomeScreenDiamondsClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        val intent = Intent(listener.screen.activity,ErnDmndViewActivity::class.java)
        listener.screen.startActivity(intent)
    }
}
