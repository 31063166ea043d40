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
    val activity: ErmHomeScreen = this
    var admobObj: AdmobAdManager? = null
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
        bd.btnRedeem.setOnClickListener(ErmHomeScreenClick2Listener(this))
        bd.btnHistory.setOnClickListener(ErmHomeScreenClick3Listener(this))
        bd.btnInvite.setOnClickListener(ErmHomeScreenClick4Listener(this))
        bd.btnRecordVideo.setOnClickListener(ErmHomeScreenClick5Listener(this))
        bd.btnCreate.setOnClickListener(ErmHomeScreenClick6Listener(this))
        bd.btnDiamonds.setOnClickListener(ErmHomeScreenClick7Listener(this))
        bd.btnEarningInfo.setOnClickListener(ErmHomeScreenClick8Listener(this))
        bd.btnWeeklyOffer.setOnClickListener(ErmHomeScreenClick9Listener(this))
        bd.btnCreateRules.setOnClickListener(ErmHomeScreenRedirect5Listener(this))
        bd.btnUploadRules.setOnClickListener(ErmHomeScreenRedirect6Listener(this))
        val dialogOffer = Erm_dialog_ofer(this)
        dialogOffer.setListener(ErmHomeScreenDialogOfferListener(dialogOffer))
        dialogOffer.show()
    }
}
