package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.view.Gravity
import app.sdk.ads.utils.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On ad close, if m(START) is true, AboutUsActivity opens 200 ms after b(START); otherwise only
 * q(START) runs.
 */
class AboutUsDrawerCloseListener(private val mainActivity: MainActivitys) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.m(Gravity.START)) {
                bd.drawer.b(Gravity.START)
                // launch does not block this callback.
                GlobalScope.launch {
                    delay(200)
                    val intent = Intent(mainActivity.activity, AboutUsActivity::class.java)
                    mainActivity.startActivity(intent)
                }
            } else {
                bd.drawer.q(Gravity.START)
            }
        }
    }
}
