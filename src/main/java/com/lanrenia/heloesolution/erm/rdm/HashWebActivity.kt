/*
 * Declares an AppCompatActivity that overrides nothing and holds no state.
 */
package com.lanrenia.heloesolution.erm.rdm

import androidx.appcompat.app.AppCompatActivity

class HashWebActivity : AppCompatActivity()
