/*
 * Opens InformationActivity with ivInfoUrl set to an empty string and ivInfoDra set to
 * languageCommon.ermCreteRuls, launching through the screen's activity field rather than through
 * the screen itself.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.information.InformationActivity

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenCreateRulesAdCallback(val listener: ErmHomeScreenCreateRulesClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        val intent = Intent(listener.screen.activity,InformationActivity::class.java)
        intent.putExtra("ivInfoUrl","")
        intent.putExtra("ivInfoDra",listener.screen.languageCommon.ermCreteRuls)
        listener.screen.activity.startActivity(intent)
    }
}
