/*
 * Clicks have the required screen.admobObj show the interstitial ID read from PreferenceUtils,
 * with a new upload-rules callback.
 */
package com.lanrenia.heloesolution.erm.home

import android.view.View

import com.app.core.utils.PreferenceUtils

class ErmHomeScreenUploadRulesClickListener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        screen.admobObj!!.showAd(screen.activity,ErmHomeScreenUploadRulesAdCallback(this),PreferenceUtils(screen.activity).getInterstitialId())
    }
}
