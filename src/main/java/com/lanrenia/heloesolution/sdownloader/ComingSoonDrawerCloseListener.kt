package com.lanrenia.heloesolution.sdownloader

import android.view.Gravity
import app.sdk.ads.utils.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs on ad close; m(START) picks either the delayed message or q().
 */
class ComingSoonDrawerCloseListener(private val mainActivity: MainActivitys) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.m(Gravity.START)) {
                bd.drawer.b(Gravity.START)
                GlobalScope.launch {
                    delay(200)
                    // launch uses Dispatchers.Default, so the dialog is posted to the UI thread.
                    runOnUiThread {
                        mainActivity.showAlertDialog("", "Coming soon")
                    }
                }
            } else {
                bd.drawer.q(Gravity.START)
            }
        }
    }
}
