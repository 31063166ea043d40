package com.lanrenia.heloesolution.sdownloader

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's screens: the content view is the screen's binding root, then the screen wires
 * its data and clicks in observeViewModel.
 */
abstract class BaseActivity : AppCompatActivity() {
    abstract fun geViewBinding(): View?

    abstract fun observeViewModel()

    open fun `_$_clearFindViewByIdCache`() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(geViewBinding())
        observeViewModel()
    }
}
