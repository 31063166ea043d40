/*
 * Plain mutable properties with defaults; when Gson fills the class, keys absent from the reply
 * leave those defaults: empty lists and strings, 0, false or null.
 */
package com.lanrenia.heloesolution.model

/** The settings reply of the backend: the fields the app reads through Gson. */
class Settings {
    /**
     * Because the lists default to non-null, callers can iterate them without a null check when
     * the key is absent.
     */
    var shownVedios: List<String> = emptyList()
    var emusercode: String = ""
    var notAllowed: String? = null
    var ourApsList: List<OurApp> = emptyList()
    var url_blockUser: String? = null
    var url_nexttakreminder: String? = null
    var url_firsttimeDialog: String? = null
    var randomErm: Int = 0
    var randomOther: Int = 0
    var isAdEveryTimeStart: Boolean = false
    /**
     * Nullable Boolean, so a missing value stays distinct from false.
     */
    var isLanguageSelectable: Boolean? = null
    var languages: List<Language> = emptyList()
    var url_offar1: String? = null
    var url_offar2: String? = null
    var hashcodeweb: String? = null
    var sslSha: String? = null
    var sslUrl: String? = null
    var rfrlShareLink: String? = null
    var rfrlPlanLink: String? = null
    var commonVideoTagsNew: String? = null
    var commonVideoTags: String? = null
    var commonSearchTrendingTag: String? = null
    var articleCategory: String? = null
    var blocktype: Int = 0

    /**
     * One entry of ourApsList.
     */
    class OurApp {
        var pkgName: String? = null
        var activityDestination: String? = null
    }

    /**
     * One entry of languages.
     */
    class Language {
        var locale: String? = null
        var loacalLanguage: String? = null
        var languageCode: Int = 0
    }
}
