/*
 * An activity class with no members beyond what AppCompatActivity gives.
 */
package com.lanrenia.heloesolution.erm.allowcontact

import androidx.appcompat.app.AppCompatActivity

class AllowContactScreen : AppCompatActivity()
