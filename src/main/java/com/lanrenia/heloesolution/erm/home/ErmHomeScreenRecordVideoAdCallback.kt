/*
 * Before starting Video_Recoder_A, stores three values in the screen's sharedPreferences:
 * isFromERM and isUploadVisible both false, and post_type_id set to 5.
 */
package com.lanrenia.heloesolution.erm.home

import android.content.Intent

import com.lanrenia.heloesolution.sdownloader.createvideo.Video_Recording.Video_Recoder_A

import com.app.core.ads.listener.AdmobCloseListener

class ErmHomeScreenRecordVideoAdCallback(val listener: ErmHomeScreenRecordVideoClickListener) : AdmobCloseListener {
    override fun setAdmobCloseEvent() {
        // The screen's sharedPreferences must already be assigned, because the !! throws
        // otherwise.
        val editor = listener.screen.sharedPreferences!!.edit()
        editor.putBoolean("isFromERM", false)
        editor.putBoolean("isUploadVisible", false)
        editor.putInt("post_type_id", 5)
        // commit() writes synchronously, so the values are stored before Video_Recoder_A starts.
        editor.commit()

        val intent = Intent(listener.screen.activity,Video_Recoder_A::class.java)
        listener.screen.startActivity(intent)
    }
}
