package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenClick2Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws a NullPointerException if admobObj is still null.
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenClick2Callback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
