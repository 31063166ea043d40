/*
 * A click asks screen.admobObj, which must not be null, to show the interstitial ID, passing a new
 * redeem callback.
 */
package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenRedeemClickListener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenRedeemAdCallback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
