package com.lanrenia.heloesolution.sdownloader.ssaver.constants

object AppConstants {
    /** The app's folder under the external storage root. */
    const val WA_STATUS_SAVER_APP_FOLDER = "Heloe Solution"
}
