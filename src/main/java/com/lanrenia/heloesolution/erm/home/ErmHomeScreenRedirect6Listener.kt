package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenRedirect6Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null admobObj makes the !! throw on click.
        screen.admobObj!!.showAd(screen.activity,ErmHomeScreenRedirect6Callback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
