package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenEarningInfoClickListener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click with admobObj still null throws through the !!.
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenEarningInfoAdCallback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
