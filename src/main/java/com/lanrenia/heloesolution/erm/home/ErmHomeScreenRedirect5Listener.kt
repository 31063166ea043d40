package com.lanrenia.heloesolution.erm.home

import android.view.View

import j.s.a.o.z

class ErmHomeScreenRedirect5Listener(val screen: ErmHomeScreen) : View.OnClickListener {
    override fun onClick(v: View?) {
        // admobObj is dereferenced with !!, so it must be set first.
        screen.admobObj!!.h(screen.activity, ErmHomeScreenRedirect5Callback(this),z(screen.activity).c())
    }
}
