package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenInviteClickListener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // admobObj must be set before this click, or !! throws.
        screen.admobObj!!.showAd(screen.activity,ErmHomeScreenInviteAdCallback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
