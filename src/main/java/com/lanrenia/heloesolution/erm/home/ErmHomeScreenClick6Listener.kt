package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick6Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! makes a null admobObj throw a NullPointerException on click.
        screen.admobObj!!.h(screen.activity, ErmHomeScreenClick6Callback(this),z(screen.activity).c())
    }
}
