/*
 * An activity class with no members beyond what AppCompatActivity gives.
 */
package com.lanrenia.heloesolution.erm.history

import androidx.appcompat.app.AppCompatActivity

class DimndHistoryActivity : AppCompatActivity()
