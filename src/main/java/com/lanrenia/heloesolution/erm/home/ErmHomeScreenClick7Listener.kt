package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick7Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // admobObj must be non-null here, or the !! throws.
        screen.admobObj!!.h(screen.activity,ErmHomeScreenClick7Callback(this),z(screen.activity).c())
    }
}
