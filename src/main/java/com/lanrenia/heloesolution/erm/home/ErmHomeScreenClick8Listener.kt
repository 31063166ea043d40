package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenClick8Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click with admobObj still null throws through the !!.
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenClick8Callback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
