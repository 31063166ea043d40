/*
 * Each click builds a history callback and has screen.admobObj, required non-null by the !!, show
 * the interstitial ID from PreferenceUtils.
 */
package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenHistoryClickListener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.admobObj!!.showAd(screen.activity, ErmHomeScreenHistoryAdCallback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
