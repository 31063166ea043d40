/*
 * An AppCompatActivity declaring no fields, methods or overrides of its own.
 */
package com.lanrenia.heloesolution.sdownloader

import androidx.appcompat.app.AppCompatActivity

class HelpActivity : AppCompatActivity()
