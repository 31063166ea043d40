/*
 * Closes the open start drawer and then shows a "Coming soon" alert in place of starting any new
 * screen.
 */
package com.lanrenia.heloesolution.sdownloader

import android.view.Gravity
import com.app.core.ads.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Runs on ad close; isDrawerOpen(START) picks either the delayed message or openDrawer().
 */
class ComingSoonDrawerCloseListener(private val mainActivity: MainActivitys) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.isDrawerOpen(Gravity.START)) {
                bd.drawer.closeDrawer(Gravity.START)
                // Waits 200 ms so the drawer starts closing before the alert appears.
                GlobalScope.launch {
                    delay(200)
                    // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so
                    // runOnUiThread is needed to show the dialog on the main thread.
                    runOnUiThread {
                        mainActivity.showAlertDialog("", "Coming soon")
                    }
                }
            } else {
                bd.drawer.openDrawer(Gravity.START)
            }
        }
    }
}
