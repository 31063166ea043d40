/*
 * On ad close, the start drawer's state picks one of two outcomes: an open drawer is closed and
 * MyDownloadActivity is started 200 ms later from a GlobalScope coroutine, while a closed drawer
 * is opened.
 */
package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.view.Gravity
import com.app.core.ads.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MyDownloadDrawerCloseListener(private val mainActivity: MainActivitys) :
    AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.isDrawerOpen(Gravity.START)) {
                bd.drawer.closeDrawer(Gravity.START)
                GlobalScope.launch {
                    delay(200)
                    // activity and startActivity resolve on mainActivity through apply.
                    val intent = Intent(activity, MyDownloadActivity::class.java)
                    startActivity(intent)
                }
            } else {
                bd.drawer.openDrawer(Gravity.START)
            }
        }
    }
}
