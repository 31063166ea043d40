/*
 * geViewBinding inflates the drawer binding, and BaseActivity.onCreate then calls observeViewModel
 * to wire each entry. Six entries show an ad with one interstitial ID read at setup, passing a
 * listener built on this activity; privacy instead launches a main-dispatcher coroutine. signOut
 * wipes the EASYMONEY preferences and restarts at the splash.
 */
package com.lanrenia.heloesolution.sdownloader

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.app.core.ads.manager.AdmobAdManager
import com.app.core.databinding.ActivityMainActivitysBinding
import com.app.core.utils.PreferenceUtils
import com.lanrenia.heloesolution.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The main screen's drawer. Each entry first shows an interstitial; its drawer-close listener
 * then opens the entry's screen.
 */
class MainActivitys : BaseActivity() {
    lateinit var bd: ActivityMainActivitysBinding
    val activity: MainActivitys = this
    lateinit var sharedPreferences: SharedPreferences
    /**
     * One AdmobAdManager per activity instance, reused for every drawer entry.
     */
    private val admobObj = AdmobAdManager()

    override fun geViewBinding(): View {
        bd = ActivityMainActivitysBinding.inflate(layoutInflater)
        return bd.root
    }

    override fun observeViewModel() {
        sharedPreferences = getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
        // Read once here, so an interstitial ID changed later is not seen until observeViewModel
        // runs again.
        val interstitialId = PreferenceUtils(this).getInterstitialId()
        bd.navMyDownloads.setOnClickListener { admobObj.showAd(this, MyDownloadDrawerCloseListener(this), interstitialId) }
        bd.navNotifications.setOnClickListener { admobObj.showAd(this, NotificationDrawerCloseListener(this), interstitialId) }
        bd.navAboutUs.setOnClickListener { admobObj.showAd(this, AboutUsDrawerCloseListener(this), interstitialId) }
        bd.navHelp.setOnClickListener { admobObj.showAd(this, HelpDrawerCloseListener(this), interstitialId) }
        bd.navComingSoon.setOnClickListener { admobObj.showAd(this, ComingSoonDrawerCloseListener(this), interstitialId) }
        bd.navSignOut.setOnClickListener { admobObj.showAd(this, SignOutDrawerCloseListener(this), interstitialId) }
        bd.navPrivacy.setOnClickListener { GlobalScope.launch(Dispatchers.Main) { openPrivacyPolicy(this@MainActivitys) } }
    }

    /** Ends the session: the preferences are cleared and the app starts again at the splash. */
    fun signOut() {
        // apply() writes to disk asynchronously, but in-memory reads see the cleared values at
        // once.
        sharedPreferences.edit().clear().apply()
        val intent = Intent(activity, SplashActivity::class.java)
        // CLEAR_TASK with NEW_TASK clears the existing task, so back cannot return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        finish()
    }

    fun showAlertDialog(title: String, message: String) {
        // A null listener means the OK button only dismisses the dialog.
        AlertDialog.Builder(this).setTitle(title).setMessage(message).setPositiveButton(R.string.okay, null).show()
    }
}
