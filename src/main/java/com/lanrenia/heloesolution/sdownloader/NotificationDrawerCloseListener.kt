package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.view.Gravity
import com.lanrenia.heloesolution.sdownloader.viewpager.NotificationActivity
import app.sdk.ads.utils.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On ad close, if m(START) holds, b(START) runs and NotificationActivity opens 200 ms later from a
 * coroutine; otherwise q(START) runs.
 */
class NotificationDrawerCloseListener(private val mainActivity: MainActivitys) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.m(Gravity.START)) {
                bd.drawer.b(Gravity.START)
                GlobalScope.launch {
                    delay(200)
                    val intent = Intent(activity, NotificationActivity::class.java)
                    startActivity(intent)
                }
            } else {
                bd.drawer.q(Gravity.START)
            }
        }
    }
}
