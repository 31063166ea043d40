package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenWeeklyOfferClickListener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws when admobObj has not been set.
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenWeeklyOfferAdCallback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
