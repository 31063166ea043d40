/*
 * An activity that adds nothing to AppCompatActivity's default behaviour.
 */
package com.lanrenia.heloesolution.sdownloader.createvideo.Video_Recording

import androidx.appcompat.app.AppCompatActivity

class Video_Recoder_A : AppCompatActivity()
