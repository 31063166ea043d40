package com.lanrenia.heloesolution.sdownloader.utils

import android.content.Context
import android.os.Environment
import com.lanrenia.heloesolution.sdownloader.ssaver.constants.AppConstants
import java.io.File

class KTUtils {
    companion object {
        /** The app's folder under the external storage root, made if missing, with a trailing separator. */
        fun GetData(context: Context): String {
            val folder = File(Environment.getExternalStorageDirectory(), AppConstants.WA_STATUS_SAVER_APP_FOLDER)
            folder.mkdirs()
            return folder.absolutePath + File.separator
        }
    }
}
