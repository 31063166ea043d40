package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick8Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A click with admobObj still null throws through the !!.
        screen.admobObj!!.h(screen.activity, ErmHomeScreenClick8Callback(this),z(screen.activity).c())
    }
}
