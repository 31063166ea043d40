/*
 * The kind of sign-out is chosen by the int stored under "isFBOrGOOgly" in the "EASYMONEY"
 * preferences: 1 delegates to mainActivity.signOut(), 2 logs out of Facebook before a reset, and
 * any other value only resets. A reset clears mainActivity.sharedPreferences, starts
 * SplashActivity as the root of a new task and finishes mainActivity.
 */
package com.lanrenia.heloesolution.sdownloader

import android.content.Context
import android.content.Intent
import android.view.Gravity
import com.facebook.login.LoginManager
import com.app.core.ads.listener.AdmobCloseListener
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * On ad close, if isDrawerOpen(START) holds, closeDrawer(START) runs and sign-out follows 200 ms
 * later; otherwise only openDrawer(START) runs.
 */
class SignOutDrawerCloseListener(private val mainActivity: MainActivitys) :
    AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        mainActivity.apply {
            if (bd.drawer.isDrawerOpen(Gravity.START)) {
                bd.drawer.closeDrawer(Gravity.START)
                GlobalScope.launch {
                    delay(200)
                    // activity!! throws if activity is null; getInt returns 0 when the key is
                    // absent, which falls through to the final else branch.
                    val sharedPreferences = activity!!.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                    val editor = sharedPreferences.edit()
                    val param = sharedPreferences.getInt("isFBOrGOOgly", 0)
                    if (param == 1) {
                        mainActivity.signOut()
                    } else {
                        // check facebook logged in status and logout facebook
                        val sharedPreferences = activity!!.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        val param = sharedPreferences.getInt("isFBOrGOOgly", 0)
                        if (param == 2) {
                            // LoginManager.logOut clears the Facebook SDK's current login before
                            // the local preferences are reset.
                            LoginManager.getInstance().logOut()
                            // clear preferences.
                            val editor = mainActivity.sharedPreferences.edit()
                            editor.clear()
                            editor.apply()

                            // restart from the splash screen.
                            val intent = Intent(mainActivity.activity, SplashActivity::class.java)
                            // CLEAR_TASK together with NEW_TASK removes every activity in the
                            // existing task and makes SplashActivity its new root, so Back cannot
                            // return to the signed-out screens.
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK

                                        or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            startActivity(intent)
                            // finish() ends mainActivity itself.
                            finish()
                        } else {
                            // clear preferences.
                            val editor = mainActivity.sharedPreferences.edit()
                            editor.clear()
                            editor.apply()

                            // restart from the splash screen.
                            val intent = Intent(mainActivity.activity, SplashActivity::class.java)
                            intent.addFlags(
                                Intent.FLAG_ACTIVITY_CLEAR_TASK

                                        or Intent.FLAG_ACTIVITY_NEW_TASK
                            )
                            startActivity(intent)
                            finish()
                        }


                    }
                }
            } else {
                bd.drawer.openDrawer(Gravity.START)
            }
        }
    }
}
