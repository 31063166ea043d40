package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick2Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws a NullPointerException if admobObj is still null.
        screen.admobObj!!.h(screen.activity, ErmHomeScreenClick2Callback(this),z(screen.activity).c())
    }
}
