/*
 * Clicks show the current interstitial ID through screen.admobObj, which the !! requires to be
 * set, with a new create-rules callback.
 */
package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenCreateRulesClickListener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenCreateRulesAdCallback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
