/*
 * A bare AppCompatActivity subclass that adds no members or behavior.
 */
package com.lanrenia.heloesolution.erm.ofers

import androidx.appcompat.app.AppCompatActivity

class AffiliateBonusActivity : AppCompatActivity()
