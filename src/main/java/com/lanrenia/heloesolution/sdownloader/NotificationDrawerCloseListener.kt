/*
 * Listens for ad close on MainActivitys and uses the drawer as a switch: navigation happens only
 * from an open drawer, so a closed drawer is merely reopened and no activity starts.
 */
package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.view.Gravity
import com.lanrenia.heloesolution.sdownloader.viewpager.NotificationActivity
import com.app.core.ads.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On ad close, if isDrawerOpen(START) holds, closeDrawer(START) runs and NotificationActivity opens
 * 200 ms later from a coroutine; otherwise openDrawer(START) runs.
 */
class NotificationDrawerCloseListener(private val mainActivity: MainActivitys) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        // Inside apply, bd, activity and startActivity all refer to mainActivity.
        mainActivity.apply {
            if (bd.drawer.isDrawerOpen(Gravity.START)) {
                bd.drawer.closeDrawer(Gravity.START)
                GlobalScope.launch {
                    // The delay gives the drawer 200 ms to close before the new screen appears.
                    delay(200)
                    val intent = Intent(activity, NotificationActivity::class.java)
                    startActivity(intent)
                }
            } else {
                bd.drawer.openDrawer(Gravity.START)
            }
        }
    }
}
