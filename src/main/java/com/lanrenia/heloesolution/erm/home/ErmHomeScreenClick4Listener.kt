package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick4Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // admobObj must be set before this click, or !! throws.
        screen.admobObj!!.h(screen.activity,ErmHomeScreenClick4Callback(this),z(screen.activity).c())
    }
}
