/*
 * An activity that adds nothing to AppCompatActivity's default behaviour.
 */
package com.lanrenia.heloesolution.sdownloader.viewpager

import androidx.appcompat.app.AppCompatActivity

class NotificationActivity : AppCompatActivity()
