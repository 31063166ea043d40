/*
 * A bodiless AppCompatActivity that both rules callbacks start with info extras.
 */
package com.lanrenia.heloesolution.erm.information

import androidx.appcompat.app.AppCompatActivity

class InformationActivity : AppCompatActivity()
