package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenRedirect6Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // A null admobObj makes the !! throw on click.
        screen.admobObj!!.h(screen.activity,ErmHomeScreenRedirect6Callback(this),z(screen.activity).c())
    }
}
