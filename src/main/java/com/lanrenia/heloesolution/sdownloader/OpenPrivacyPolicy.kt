/*
 * Suspends for 200 ms, then asks the system to view the privacy policy address through an
 * ACTION_VIEW intent started from mainActivity, so it must be called from a coroutine.
 */
package com.lanrenia.heloesolution.sdownloader

import android.content.Intent
import android.net.Uri
import kotlinx.coroutines.delay

suspend fun openPrivacyPolicy(mainActivity: MainActivitys) {
    delay(200)
    val intent = Intent(Intent.ACTION_VIEW)
    intent.data =
        Uri.parse("https://privacy.example/policy.html")
    mainActivity.startActivity(intent)
}
