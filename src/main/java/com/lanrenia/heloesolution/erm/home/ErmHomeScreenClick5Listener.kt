package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick5Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each click passes a fresh callback; a null admobObj throws here.
        screen.admobObj!!.h(screen.activity, ErmHomeScreenClick5Callback(this),z(screen.activity).c())
    }
}
