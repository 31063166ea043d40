/*
 * Runs after an ad closes for the invite action and starts one of two screens, chosen by a boolean
 * read from the screen's preference helper.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.erm.allowcontact.AllowContactScreen
import com.lanrenia.heloesolution.erm.allowcontact.MeghaErnScreen

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenInviteAdCallback(val listener: ErmHomeScreenInviteClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        //AllowContactScreen while the stored flag is set (default true), otherwise MeghaErnScreen
        if (listener.screen.prefenrencUtils.preferences.getBoolean(listener.screen.prefenrencUtils.preferenceKey, true)) {
            // Each branch starts exactly one screen and leaves the current one running, since
            // nothing here calls finish.
            listener.screen.startActivity(
                Intent(
                    listener.screen.activity,
                    AllowContactScreen::class.java
                )
            )
        } else {
            listener.screen.startActivity(
                Intent(
                    listener.screen.activity,
                    MeghaErnScreen::class.java
                )
            )
        }
    }
}
