package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenRedirect5Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // admobObj is dereferenced with !!, so it must be set first.
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenRedirect5Callback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
