/*
 * Implements AdmobCloseListener for a MainActivitys instance, branching on the start drawer's
 * state read from its bd binding.
 */
package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.view.Gravity
import com.app.core.ads.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On ad close, if isDrawerOpen(START) is true, AboutUsActivity opens 200 ms after
 * closeDrawer(START); otherwise only openDrawer(START) runs.
 */
class AboutUsDrawerCloseListener(private val mainActivity: MainActivitys) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        // apply makes bd refer to mainActivity's binding.
        mainActivity.apply {
            if (bd.drawer.isDrawerOpen(Gravity.START)) {
                bd.drawer.closeDrawer(Gravity.START)
                // The 200 ms wait in this GlobalScope coroutine lets the drawer start closing
                // before AboutUsActivity is started.
                GlobalScope.launch {
                    delay(200)
                    val intent = Intent(mainActivity.activity, AboutUsActivity::class.java)
                    mainActivity.startActivity(intent)
                }
            } else {
                bd.drawer.openDrawer(Gravity.START)
            }
        }
    }
}
