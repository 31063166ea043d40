/*
 * Starts ErmRdmScreen from the home screen with a bare intent that carries no extras, whenever
 * setAdmobCloseEvent is called.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.rdm.ErmRdmScreen

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenRedeemAdCallback(val listener: ErmHomeScreenRedeemClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        listener.screen.startActivity(Intent(
            listener.screen.activity,
            ErmRdmScreen::class.java))
    }
}
