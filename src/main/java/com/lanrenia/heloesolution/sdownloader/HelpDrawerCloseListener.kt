/*
 * Routes the ad-close event of MainActivitys either to HelpActivity or back to the drawer,
 * depending only on the drawer's state at the moment the event fires.
 */
package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.view.Gravity
import com.app.core.ads.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On ad close, isDrawerOpen(START) decides: true calls closeDrawer(START) and opens HelpActivity
 * 200 ms later; false only calls openDrawer(START).
 */
class HelpDrawerCloseListener(private val mainActivity: MainActivitys) :
    AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.isDrawerOpen(Gravity.START)) {
                bd.drawer.closeDrawer(Gravity.START)
                // The intent is built from mainActivity.activity after the 200 ms wait, so the
                // drawer has started closing before HelpActivity starts.
                GlobalScope.launch {
                    delay(200)
                    val intent = Intent(mainActivity.activity, HelpActivity::class.java)
                    startActivity(intent)
                }
            } else {
                bd.drawer.openDrawer(Gravity.START)
            }
        }
    }

}
