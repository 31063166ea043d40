/*
 * An AppCompatActivity with no body, opened by the diamonds ad callback.
 */
package com.lanrenia.heloesolution.erm.home

import androidx.appcompat.app.AppCompatActivity

class ErnDmndViewActivity : AppCompatActivity()
