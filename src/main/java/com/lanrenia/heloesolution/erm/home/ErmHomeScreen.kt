/*
 * Sets up the earn home screen through two overridden hooks. geViewBinding inflates the layout
 * into bd and creates the ad manager. observeViewModel then opens the preference file, gives each
 * of ten buttons its own listener object built around this activity, and shows an offer dialog.
 * observeViewModel reads bd, so it must run after geViewBinding, or the lateinit access throws.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Context
import android.content.SharedPreferences
import android.view.View
import com.app.core.ads.manager.AdmobAdManager
import com.app.core.databinding.ActivityErmHomeScreenBinding
import com.app.core.utils.PreferenceUtils
import com.lanrenia.heloesolution.erm.common.LanguageCommon
import com.lanrenia.heloesolution.erm.others.Erm_dialog_ofer
import javax.inject.Inject

/** The earn part's home: each entry shows an interstitial first, then its callback opens the entry. */
class ErmHomeScreen : Hilt_ErmHomeScreen() {
    lateinit var bd: ActivityErmHomeScreenBinding
    /**
     * Holds the same object as this.
     */
    val activity: ErmHomeScreen = this
    /**
     * Null until geViewBinding runs, and replaced by a new manager on each geViewBinding call.
     */
    var admobObj: AdmobAdManager? = null
    /**
     * Opens the same "EASYMONEY" file that the injected PreferenceUtils wraps, so both see one set
     * of values.
     */
    var sharedPreferences: SharedPreferences? = null

    @Inject
    lateinit var prefenrencUtils: PreferenceUtils

    @Inject
    lateinit var languageCommon: LanguageCommon

    override fun geViewBinding(): View {
        bd = ActivityErmHomeScreenBinding.inflate(layoutInflater)
        admobObj = AdmobAdManager()
        return bd.root
    }

    override fun observeViewModel() {
        sharedPreferences = getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
        bd.btnRedeem.setOnClickListener(ErmHomeScreenRedeemClickListener(this))
        bd.btnHistory.setOnClickListener(ErmHomeScreenHistoryClickListener(this))
        bd.btnInvite.setOnClickListener(ErmHomeScreenInviteClickListener(this))
        bd.btnRecordVideo.setOnClickListener(ErmHomeScreenRecordVideoClickListener(this))
        bd.btnCreate.setOnClickListener(ErmHomeScreenCreateClickListener(this))
        bd.btnDiamonds.setOnClickListener(ErmHomeScreenDiamondsClickListener(this))
        bd.btnEarningInfo.setOnClickListener(ErmHomeScreenEarningInfoClickListener(this))
        bd.btnWeeklyOffer.setOnClickListener(ErmHomeScreenWeeklyOfferClickListener(this))
        bd.btnCreateRules.setOnClickListener(ErmHomeScreenCreateRulesClickListener(this))
        bd.btnUploadRules.setOnClickListener(ErmHomeScreenUploadRulesClickListener(this))
        val dialogOffer = Erm_dialog_ofer(this)
        // The listener is built around the dialog rather than the activity, and each
        // observeViewModel call shows a new dialog.
        dialogOffer.setListener(ErmHomeScreenDialogOfferListener(dialogOffer))
        dialogOffer.show()
    }
}
