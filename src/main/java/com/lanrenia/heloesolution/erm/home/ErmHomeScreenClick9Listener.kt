package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenClick9Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The !! throws when admobObj has not been set.
        screen.admobObj!!.h(screen.activity, ErmHomeScreenClick9Callback(this),z(screen.activity).c())
    }
}
