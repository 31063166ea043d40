package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick3Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A new callback is built per click; admobObj!! throws when null.
        screen.admobObj!!.h(screen.activity, ErmHomeScreenClick3Callback(this),z(screen.activity).c())
    }
}
