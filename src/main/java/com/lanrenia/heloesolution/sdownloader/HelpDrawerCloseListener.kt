package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.view.Gravity
import app.sdk.ads.utils.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On ad close, m(START) decides: true calls b(START) and opens HelpActivity 200 ms later; false
 * only calls q(START).
 */
class HelpDrawerCloseListener(private val mainActivity: MainActivitys) :
    AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.m(Gravity.START)) {
                bd.drawer.b(Gravity.START)
                // launch lets setAdmobCloseEvent return before the delay ends.
                GlobalScope.launch {
                    delay(200)
                    val intent = Intent(mainActivity.activity, HelpActivity::class.java)
                    startActivity(intent)
                }
            } else {
                bd.drawer.q(Gravity.START)
            }
        }
    }

}
