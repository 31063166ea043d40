/*
 * Reads a language code from the "EASYMONEY" preferences and makes it both the JVM default locale
 * and the locale of the given context's resources; with no stored code nothing changes.
 */
package com.lanrenia.heloesolution.sdownloader.utils

import android.content.Context
import java.util.Locale

class LanguageChange {
    /** Applies the stored "languageCode" to the app's resources. */
    fun storeUserLanguage(context: Context) {
        val code = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE).getString("languageCode", null) ?: return
        val locale = Locale(code)
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
}
