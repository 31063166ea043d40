/*
 * Startup screen that asks the view model for remote settings, decrypts the returned string, and
 * copies its fields into preferences and two databases before choosing the next screen.
 * observeViewModel starts a native ad load, subscribes to splashEvent and then calls
 * fetchSettings. A Redirect event feeds redirect, ShowDialog opens the retry dialog, and
 * ShowProgress sets the wait flag that blocks the back button. redirect reads the same decrypted
 * text two ways: as a JSONObject for key-by-key reads, and through Gson into Settings. It then
 * routes to the update, maintenance or moved screens, or, after a two-second delay, to the intro,
 * start or main screens. The dialog's retry callback calls fetchSettings again, which restarts the
 * cycle.
 */
package com.lanrenia.heloesolution.sdownloader

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Environment
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.shared.core.ads.AppOpenAdListener
import app.shared.core.ads.AppOpenAdLoader
import com.app.core.databinding.ActivitySplashMianBinding
import com.app.core.dialog.CommonDialog
import app.shared.core.events.SplashEvent
import com.app.core.utils.AdmobNativeLoader
import com.app.core.utils.ConnectionDetector
import app.shared.core.utils.ErmDialogListener
import com.app.core.utils.PreferenceUtils
import app.shared.core.utils.UrlDecoder
import com.google.gson.Gson
import com.lanrenia.heloesolution.R
import com.lanrenia.heloesolution.activities.AppUpdateActivity
import com.lanrenia.heloesolution.activities.MaintenanceActivity
import com.lanrenia.heloesolution.activities.WeMovedActivity
import com.lanrenia.heloesolution.aes.Crypto
import com.lanrenia.heloesolution.bads.AppOpenManager
import com.lanrenia.heloesolution.erm.ermdb.AppDatabase
import com.lanrenia.heloesolution.erm.ermdb.CommonDbCalls
import com.lanrenia.heloesolution.erm.others.Erm_dialog_clkofre_warning
import com.lanrenia.heloesolution.help.AppController
import com.lanrenia.heloesolution.model.Settings
import com.lanrenia.heloesolution.retrofit.ApiInterface
import com.lanrenia.heloesolution.sdownloader.db.MainAppDatabase
import com.lanrenia.heloesolution.sdownloader.db.MyDbcalls
import com.lanrenia.heloesolution.sdownloader.ssaver.constants.AppConstants
import com.lanrenia.heloesolution.sdownloader.utils.LanguageChange
import com.lanrenia.heloesolution.utils.Init
import com.lanrenia.heloesolution.viewmodels.SplashVModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import retrofit2.Call
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    /**
     * Obtained through viewModels(), so it belongs to this activity and holds the splashEvent
     * LiveData that observeViewModel listens to and resets.
     */
    private val splashVM: SplashVModel by viewModels()
    /**
     * Busy flag: showProgressbar sets it to true and hideprogressbar sets it to false at the end
     * of redirect. onBackPressed dereferences it with !!, so it must never be assigned null.
     */
    internal var wait: Boolean? = false
    internal lateinit var cd: ConnectionDetector
    @Inject lateinit var mAPIService: ApiInterface
    internal var call: Call<String>? = null
    internal var APIEnd: Boolean = false
    /**
     * Holds this instance so lambdas, dialogs and intents can pass the activity as a Context; it
     * is assigned during construction.
     */
    internal var activity: SplashActivity = this
    @Inject lateinit var prefenrencUtils: PreferenceUtils
    lateinit var res: String

    /**
     * Stays uninitialized until geViewBinding runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bd            : ActivitySplashMianBinding
    @Inject lateinit var myAppDB     : MainAppDatabase
    @Inject lateinit var ermAppDB    : AppDatabase
    /**
     * Inflates the splash layout, keeps the binding in bd so views can be reached later, and hands
     * the root view back as the content.
     */
    override fun geViewBinding(): View {
        bd = ActivitySplashMianBinding.inflate(layoutInflater)
        return bd.getRoot()
    }

    /**
     * The annotation silences the lint warning for GET_SIGNATURES. For each signing certificate,
     * the method digests the certificate bytes and Base64-encodes the digest. The encoded hash is
     * held only in a local variable and the method returns nothing; lookup, algorithm and other
     * errors are logged under separate tags.
     */
    @SuppressLint("PackageManagerGetSignatures")
    private fun GetKeyHash() {
        try {
            val info: PackageInfo = packageManager.getPackageInfo(
                packageName, PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                // A new digest per signature, so one certificate's bytes never mix into the next
                // hash; "SHA" resolves to SHA-1 in the standard Java providers.
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                // Base64.DEFAULT adds line breaks, so the string ends with a newline.
                val keyhash: String = String(Base64.encode(md.digest(), Base64.DEFAULT))
            }
        } catch (e1: PackageManager.NameNotFoundException) {
            Log.e("name not found", e1.toString())
        } catch (e: NoSuchAlgorithmException) {
            Log.e("no such an algorithm", e.toString())
        } catch (e: Exception) {
            Log.e("exception", e.toString())
        }
    }

    /**
     * Order matters here: the observer is registered before fetchSettings is called, so each event
     * the view model posts for this request reaches the when block below.
     */
    override fun observeViewModel() {
        val adMobNativeAdLoader: AdmobNativeLoader = AdmobNativeLoader()

        // Starts a native ad request with the ad unit ID stored in preferences and no listener; it
        // runs independently of the settings flow.
        adMobNativeAdLoader.loadAd(activity, prefenrencUtils.getNativeAdUnitId(), null)

        splashVM.splashEvent.observe(this) { event ->
            when (event) {
                is SplashEvent.ShowDialog -> showDialog(event.message)
                is SplashEvent.Redirect -> {
                    // redirect runs synchronously on the main thread, including all preference and
                    // database writes, before the event is marked handled.
                    redirect(event.url)
                    // Replacing the event with Handled, which no branch matches, stops a
                    // re-delivered LiveData value from running redirect a second time when the
                    // observer becomes active again.
                    splashVM.splashEvent.setValue(SplashEvent.Handled)
                }
                is SplashEvent.ShowProgress -> showProgressbar()
            }
        }
        // The view model's response arrives later as one of the events above.
        splashVM.fetchSettings()
    }

    override fun onBackPressed() {
        // While a settings request is in progress, back presses are ignored; once hideprogressbar
        // clears the flag, back works again.
        if (!wait!!) {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
       
    }

    /**
     * Builds the path as the external storage root plus the AppConstants folder name plus a
     * trailing separator. If the folder exists, it only logs a warning; otherwise mkdirs creates
     * any missing parents. The boolean result of mkdirs is not checked.
     */
    private fun checkFolder() {
        val path = Environment.getExternalStorageDirectory().absolutePath + File.separator + AppConstants.WA_STATUS_SAVER_APP_FOLDER + File.separator
        val folder = File(path)
        if (folder.exists()) {
            Log.w("Storage", "Directory '" + path + "' already exists")
        } else {
            folder.mkdirs()
        }
    }

    /**
     * Decodes url with the key from Init. Any exception is swallowed, so a failed decode returns
     * null instead of throwing.
     */
    private fun convertURL(url : String): String? {
        var urlDecode: String? = null
        try {
            urlDecode = UrlDecoder.decode(Init(activity).getKey(), url)
        } catch (e: Exception) {
        }
        return urlDecode
    }

    /**
     * Only sets the flag that disables back; no view changes in this method.
     */
    fun showProgressbar() {
        wait = true
    }

    
    /**
     * Launched on GlobalScope, so the fetch is not cancelled when the splash finishes. It builds
     * AppOpenManager from the application instance, not from the activity.
     */
    private fun loadAds() {

        // Dispatchers.Main queues the block, so when this is called from redirect on the main
        // thread it runs after redirect returns.
        GlobalScope.launch(Dispatchers.Main) {
            val activityReference = WeakReference(activity)
            AppOpenManager(AppController.getInstance()).fetchAd()
        }

    }

    /**
     * str is the encrypted settings payload delivered by a Redirect event.
     */
    fun redirect(str: String?) {
        // Steps run in order, and nothing is rolled back. If any step throws, the preferences and
        // database rows written before it stay changed, every later step is skipped, no
        // navigation starts, and the error dialog offers a retry.
        try {
            // Runs first, so the app folder exists even if decryption or parsing fails later.
            checkFolder()

            // Fixed index used further down to read the localLanguage and languageCode of the same
            // first language entry.
            val i = 0;
            // Throws JSONException when the decrypted text is not a JSON object; the catch below
            // turns this into the retry dialog.
            val jsonObject = JSONObject(Crypto.decrypt(str,activity))

            val gson = Gson()
            // Decrypts the same payload a second time and maps it onto Settings. If str is null,
            // the !! throws here and the generic catch shows the dialog.
            var settings = gson.fromJson(Crypto.decrypt(str!!,activity), Settings::class.java)

            var commonDbCalls = CommonDbCalls()
            // Removes the rows listed in shownVedios from the second database before anything is
            // written to preferences.
            commonDbCalls.deleteList(ermAppDB, settings.shownVedios)
            val stringlist = ArrayList<String>()
            val value = settings.emusercode
            // Splits on commas and drops only trailing empty pieces. Example: "a,b,," gives [a,
            // b]; "a,,b" keeps the middle "" and gives [a, "", b]; an empty string gives an empty
            // list.
            val items = value.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            for (index in items.indices) {
                stringlist.add(items[index])
            }
            prefenrencUtils.setEmUserCodes(stringlist)
            prefenrencUtils.setNotAllowed(settings.notAllowed)


            // Inserts one row into the app database for each entry in ourApsList, passing its
            // package name and destination.
            for(apsPstr in settings.ourApsList){
                MyDbcalls().insertAppsDetail(myAppDB,apsPstr.pkgName,apsPstr.activityDestination,activity)
            }


            // Every ID block follows this pattern: it stores the value only when the key exists
            // and its string form is not "null". A JSON null reads as "null" through getString, so
            // a missing or null key stores null and clears any earlier value.
            if (jsonObject.has("googleBannerMitron") && !jsonObject.getString("googleBannerMitron").equals("null")) {
                prefenrencUtils.setGoogleBannerId(jsonObject.getString("googleBannerMitron"))
            } else {
                prefenrencUtils.setGoogleBannerId(null)
            }

            if (jsonObject.has("googleBannerMitron_player") && !jsonObject.getString("googleBannerMitron_player").equals("null")) {
                prefenrencUtils.setGooglePlayerBannerId(jsonObject.getString("googleBannerMitron_player"))
            } else {
                prefenrencUtils.setGooglePlayerBannerId(null)
            }

            if (jsonObject.has("fbBannerMitron") && !jsonObject.getString("fbBannerMitron").equals("null")) {
                prefenrencUtils.setFbBannerId(jsonObject.getString("fbBannerMitron"))
            } else {
                prefenrencUtils.setFbBannerId(null)
            }

            if (jsonObject.has("googleInterstitialMitron") && !jsonObject.getString("googleInterstitialMitron").equals("null")) {
                prefenrencUtils.setGoogleInterstitialId(jsonObject.getString("googleInterstitialMitron"))
            } else {
                prefenrencUtils.setGoogleInterstitialId(null)
            }


            if (jsonObject.has("googleInterstitialMitron_tagdetails") && !jsonObject.getString("googleInterstitialMitron_tagdetails").equals("null")) {
                prefenrencUtils.setGoogleTagDetailsInterstitialId(jsonObject.getString("googleInterstitialMitron_tagdetails"))
            } else {
                prefenrencUtils.setGoogleTagDetailsInterstitialId(null)
            }

            if (jsonObject.has("googleInterstitialMitron_userdetails") && !jsonObject.getString("googleInterstitialMitron_userdetails").equals("null")) {
                prefenrencUtils.setGoogleUserDetailsInterstitialId(jsonObject.getString("googleInterstitialMitron_userdetails"))
            } else {
                prefenrencUtils.setGoogleUserDetailsInterstitialId(null)
            }

            if (jsonObject.has("googleRewarded") && !jsonObject.getString("googleRewarded").equals("null")) {
                prefenrencUtils.setGoogleRewardedId(jsonObject.getString("googleRewarded"))
            } else {
                prefenrencUtils.setGoogleRewardedId(null)
            }

            if (jsonObject.has("unityId_Mitron") && !jsonObject.getString("unityId_Mitron").equals("null")) {
                prefenrencUtils.setUnityId(jsonObject.getString("unityId_Mitron"))
            } else {
                prefenrencUtils.setUnityId(null)
            }

            if (jsonObject.has("googleNativeMitron") && !jsonObject.getString("googleNativeMitron").equals("null")) {
                prefenrencUtils.setGoogleNativeId(jsonObject.getString("googleNativeMitron"))
            } else {
                prefenrencUtils.setGoogleNativeId(null)
            }

            if (jsonObject.has("googleNativeMitron_player") && !jsonObject.getString("googleNativeMitron_player").equals("null")) {
                prefenrencUtils.setGooglePlayerNativeId(jsonObject.getString("googleNativeMitron_player"))
            } else {
                prefenrencUtils.setGooglePlayerNativeId(null)
            }

            if (jsonObject.has("fbInterstitialMitronNew") && !jsonObject.getString("fbInterstitialMitronNew").equals("null")) {
                prefenrencUtils.setFbInterstitialId(jsonObject.getString("fbInterstitialMitronNew"))
            } else {
                prefenrencUtils.setFbInterstitialId(null)
            }

            if (jsonObject.has("fbInterstitialMitronGameNew") && !jsonObject.getString("fbInterstitialMitronGameNew").equals("null")) {
                prefenrencUtils.setFbGameInterstitialId(jsonObject.getString("fbInterstitialMitronGameNew"))
            } else {
                prefenrencUtils.setFbGameInterstitialId(null)
            }

            if (jsonObject.has("fbInterstitialMitronLoadMoreNew") && !jsonObject.getString("fbInterstitialMitronLoadMoreNew").equals("null")) {
                prefenrencUtils.setFbLoadMoreInterstitialId(jsonObject.getString("fbInterstitialMitronLoadMoreNew"))
            } else {
                prefenrencUtils.setFbLoadMoreInterstitialId(null)
            }

            if (jsonObject.has("fbNativeMitron") && !jsonObject.getString("fbNativeMitron").equals("null")) {
                prefenrencUtils.setFbNativeId(jsonObject.getString("fbNativeMitron"))

            } else {
                prefenrencUtils.setFbNativeId(null)
            }

            // Reads the same fbNativeMitron key as the block above, so the primary, secondary and
            // tertiary native IDs all get the same value.
            if (jsonObject.has("fbNativeMitron") && !jsonObject.getString("fbNativeMitron").equals("null")) {
                prefenrencUtils.setFbNativeSecondaryId(jsonObject.getString("fbNativeMitron"))

            } else {
                prefenrencUtils.setFbNativeSecondaryId(null)
            }

            if (jsonObject.has("fbNativeMitron") && !jsonObject.getString("fbNativeMitron").equals("null")) {
                prefenrencUtils.setFbNativeTertiaryId(jsonObject.getString("fbNativeMitron"))

            } else {
                prefenrencUtils.setFbNativeTertiaryId(null)
            }

            if (jsonObject.has("fbRewardMitron") && !jsonObject.getString("fbRewardMitron").equals("null")) {
                prefenrencUtils.setFbRewardId(jsonObject.getString("fbRewardMitron"))

            } else {
                prefenrencUtils.setFbRewardId(null)
            }


            // Written only when the key is present, so the previously stored flag stays when it is
            // absent. getBoolean throws if the value is neither a boolean nor "true"/"false".
            if (jsonObject.has("showAdAtDownload")) {
                prefenrencUtils.setShowAdAtDownload(jsonObject.getBoolean("showAdAtDownload"))
            }
            if (jsonObject.has("googleBannerArticle") && !jsonObject.getString("googleBannerArticle").equals("null")) {
                prefenrencUtils.setGoogleBannerArticleId(jsonObject.getString("googleBannerArticle"))
            } else {
                prefenrencUtils.setGoogleBannerArticleId(null)
            }

            if (jsonObject.has("googleInterstitialArticle") && !jsonObject.getString("googleInterstitialArticle").equals("null")) {
                prefenrencUtils.setGoogleInterstitialArticleId(jsonObject.getString("googleInterstitialArticle"))
            } else {
                prefenrencUtils.setGoogleInterstitialArticleId(null)

            }
            if (jsonObject.has("googleNativeArticle") && !jsonObject.getString("googleNativeArticle").equals("null")) {
                prefenrencUtils.setGoogleNativeArticleId(jsonObject.getString("googleNativeArticle"))
            } else {
                prefenrencUtils.setGoogleNativeArticleId(null)

            }
            // anNativedId feeds all three AnNative slots in the same way; each slot gets the
            // identical value or null.
            if (jsonObject.has("anNativedId") && !jsonObject.getString("anNativedId").equals("null")) {
                prefenrencUtils.setAnNativeId(jsonObject.getString("anNativedId"))
            } else {
                prefenrencUtils.setAnNativeId(null)

            }
            if (jsonObject.has("anNativedId") && !jsonObject.getString("anNativedId").equals("null")) {
                prefenrencUtils.setAnNativeSecondaryId(jsonObject.getString("anNativedId"))
            } else {
                prefenrencUtils.setAnNativeSecondaryId(null)

            }
            if (jsonObject.has("anNativedId") && !jsonObject.getString("anNativedId").equals("null")) {
                prefenrencUtils.setAnNativeTertiaryId(jsonObject.getString("anNativedId"))
            } else {
                prefenrencUtils.setAnNativeTertiaryId(null)

            }

            // Stored only when present; getLong throws JSONException on a non-numeric value.
            if (jsonObject.has("interval")) {
                prefenrencUtils.setAdInterval(jsonObject.getLong("interval"))
            }

            // App open ad
            if (jsonObject.has("googleOpenAdId") && !jsonObject.getString("googleOpenAdId").equals("null")) {
                prefenrencUtils.setGoogleOpenAdId(jsonObject.getString("googleOpenAdId"))
            } else {
                prefenrencUtils.setGoogleOpenAdId(null)

            }

            // Called after the open-ad ID is stored; the fetch itself runs later on the main
            // thread.
            loadAds()
            prefenrencUtils.setRandomErm(settings.randomErm)
            prefenrencUtils.setRandomOther(settings.randomOther)


            // These three keys are read without has(). A missing key throws and shows the retry
            // dialog, while every preference written above stays changed.
            prefenrencUtils.setDisplayAd(jsonObject.getInt("displayAd"))
            prefenrencUtils.setWhichAdFirst(jsonObject.getInt("whichAdFirst"))
            prefenrencUtils.setShowWebView(jsonObject.getBoolean("showWebView"))

            prefenrencUtils.setAdEveryTimeStart(settings.isAdEveryTimeStart)
            // A null isLanguageSelectable in Settings makes !! throw a NullPointerException, which
            // the generic catch handles.
            prefenrencUtils.setLanguageSelectable(settings.isLanguageSelectable!!)

            // The language list is serialized back to a JSON string so it can be stored as a
            // single preference.
            val languagesJson = gson.toJson(settings.languages)
            prefenrencUtils.setLanguagesJson(languagesJson)

            // Both terms keys are required; a missing one throws the same way as displayAd.
            prefenrencUtils.setTermsAndConditions(jsonObject.getString("terms_and_conditions_uplpas"))

            prefenrencUtils.setUploadTermsAndCondition(jsonObject.getString("uploadTermsAndCondition"))
            prefenrencUtils.setUrlOffer1(settings.url_offar1)
            prefenrencUtils.setUrlOffer2(settings.url_offar2)
            prefenrencUtils.setHashcodeWeb(settings.hashcodeweb)

            prefenrencUtils.setSslSha(settings.sslSha)
            prefenrencUtils.setSslUrl(settings.sslUrl)
            prefenrencUtils.setReferralShareLink(settings.rfrlShareLink)
            prefenrencUtils.setReferralPlanLink(settings.rfrlPlanLink)

            if (jsonObject.has("baseDomain")) {
                prefenrencUtils.setBaseDomain(jsonObject.getString("baseDomain"))
            }

            if (jsonObject.has("baseAPI")) {
                prefenrencUtils.setBaseApi(jsonObject.getString("baseAPI"))
            }

            // Only the presence of the key decides, not its value, so a null commonVideoTagsNew
            // still takes the first branch.
            if (jsonObject.has("commonVideoTagsNew")) {
                prefenrencUtils.setCommonVideoTags(settings.commonVideoTagsNew)
            } else {
                prefenrencUtils.setCommonVideoTags(settings.commonVideoTags)
            }

            if (jsonObject.has("commonSearchTrendingTag")) {
                prefenrencUtils.setCommonSearchTrendingTag(settings.commonSearchTrendingTag)
            }


            prefenrencUtils.setArticleCategory(settings.articleCategory)


            if (jsonObject.has("festivalText")) {
                prefenrencUtils.setFestivalText(jsonObject.getString("festivalText"))
            }
            // festivalText is optional, but festivalWebPageUrl and showFestivalPage are read
            // without has() and are required.
            prefenrencUtils.setFestivalWebPageUrl(jsonObject.getString("festivalWebPageUrl"))


            prefenrencUtils.setShowFestivalPage(jsonObject.getBoolean("showFestivalPage"))

            if (jsonObject.has("optional_versionMessage")) {
                prefenrencUtils.setOptionalVersionMessage(jsonObject.getString("optional_versionMessage"))
            }
            if (jsonObject.has("optional_version")) {
                prefenrencUtils.setOptionalVersion(jsonObject.getInt("optional_version"))
            }

            if (jsonObject.has("isNewSticker")) {
                prefenrencUtils.setIsNewSticker(jsonObject.getInt("isNewSticker"))
            }

            if (jsonObject.has("packageforsticker")) {
                prefenrencUtils.setPackageForSticker(jsonObject.getString("packageforsticker"))
            }

            if (jsonObject.has("sharingurl")) {
                prefenrencUtils.setSharingUrl(jsonObject.getString("sharingurl"))
            }

            // homebanner and homebannerredirect are both required keys.
            prefenrencUtils.setHomeBanner(jsonObject.getString("homebanner"))

            prefenrencUtils.setHomeBannerRedirect(jsonObject.getString("homebannerredirect"))

            if (jsonObject.has("bannerDataURL_startsceen")) {
                prefenrencUtils.setStartScreenBannerUrl(jsonObject.getString("bannerDataURL_startsceen"))
            }

            if (jsonObject.has("RedirectURL_startscreen")) {
                prefenrencUtils.setStartScreenRedirectUrl(jsonObject.getString("RedirectURL_startscreen"))
            }



            if (jsonObject.has("showExitScreen")) {
                prefenrencUtils.setShowExitScreen(jsonObject.getBoolean("showExitScreen"))
            }

            if (jsonObject.has("wtsapHelp")) {
                prefenrencUtils.setWhatsappHelp(jsonObject.getString("wtsapHelp"))
            }
            if (jsonObject.has("emailHelp")) {
                prefenrencUtils.setEmailHelp(jsonObject.getString("emailHelp"))
            }

            // These three URLs come from Settings fields; the block-user URL is read back later
            // for the blocktype 5 warning.
            prefenrencUtils.setBlockUserUrl(settings.url_blockUser)
            prefenrencUtils.setNextTaskReminderUrl(settings.url_nexttakreminder)
            prefenrencUtils.setFirstTimeDialogUrl(settings.url_firsttimeDialog)

            // The installed version comes from longVersionCode on API 28 and above, and from the
            // older versionCode field below that.
            var versionNumber: Long = 0
            var versionCheck: Int
            versionNumber = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageManager.getPackageInfo(packageName, 0).longVersionCode
            } else {
                packageManager.getPackageInfo(packageName, 0).versionCode.toLong()
            }
            // versionCheck starts at the installed version, so if the payload has no "version" key
            // the comparison below is equal and no update screen appears. toInt keeps only the low
            // 32 bits of the long code.
            versionCheck = versionNumber.toInt()
            if (jsonObject.has("version")) {
                versionCheck = jsonObject.getInt("version")
            }
            // Example: installed 41 and payload version 42 gives 42 > 41, so the update screen
            // opens; a payload version of 41 or 40 falls through to the maintenance check.
            if (versionCheck.toLong() > versionNumber) {
                val appUpdateActivityIntent = Intent(activity, AppUpdateActivity::class.java)
                // versionMessage is needed only on this branch; if it is missing, getString throws
                // before startActivity.
                appUpdateActivityIntent.putExtra("versionMessage", jsonObject.getString("versionMessage"))
                startActivity(appUpdateActivityIntent)
                finish()
            } else {
                // The checks are ordered: update first, then maintenance, then moved.
                // "isMaintaince" and "isMoved" are read without has(), so a missing key throws and
                // the error dialog shows.
                if (jsonObject.getBoolean("isMaintaince")) {
                    val intent = Intent(activity, MaintenanceActivity::class.java)
                    // maintainceMessage must be present whenever isMaintaince is true.
                    intent.putExtra("maintainceMessage", jsonObject.getString("maintainceMessage"))
                    startActivity(intent)
                    finish()
                } else if (jsonObject.getBoolean("isMoved")) {
                    val wemove = Intent(activity, WeMovedActivity::class.java)
                    // getString throws when movedURL is missing. An empty URL still opens
                    // WeMovedActivity, just without the URL and description extras.
                    if (jsonObject.getString("movedURL") != null) {
                        if (jsonObject.getString("movedURL").length != 0) {
                            wemove.putExtra("movedURL", jsonObject.getString("movedURL"))
                            wemove.putExtra("movedDescription", jsonObject.getString("movedDescription"))
                        }
                    }
                    startActivity(wemove)
                    finish()
                } else {
                    // Runs on the main thread because the block warning dialog is created here.
                    // Tied to the activity, so leaving the splash with back cancels it.
                    lifecycleScope.launch(Dispatchers.Main) {
                        // delay suspends the coroutine without blocking the main thread;
                        // hideprogressbar has already run by then, so back works during the wait.
                        kotlinx.coroutines.delay(2000)

                        // This reads the raw JSON key, not the Settings field stored earlier.
                        if (jsonObject.getBoolean("isLanguageSelectable")) {
                            // A user who has not finished personalizing goes to IntroActivity in
                            // the else branch below.
                            if (prefenrencUtils.isPersonalizeDone) {
                                val prefs = activity.getSharedPreferences(
                                    "EASYMONEY",
                                    Context.MODE_PRIVATE
                                )
                                val editor = prefs.edit()

                                // Reads the isPhoneNumber flag from the named preferences file,
                                // defaulting to false; when it is false, the user goes to
                                // MainActivitys.
                                val isPhone = prefs.getBoolean("isPhoneNumber", false)
                                if (isPhone) {
                                    // blocktype 1 to 4 turns off all three access flags and the
                                    // common access key, then opens StartActivity.
                                    if(settings.blocktype in 1..4){
                                        prefenrencUtils.setPrimaryAccessAllowed(false)
                                        prefenrencUtils.setSecondaryAccessAllowed(false)
                                        prefenrencUtils.setTertiaryAccessAllowed(false)
                                        prefenrencUtils.putBoolean(prefenrencUtils.accessAllowedKey,false)
                                        val intent = Intent(this@SplashActivity, StartActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                    }else if(settings.blocktype==5) {
                                        // The block URL was stored earlier in redirect from
                                        // settings.url_blockUser; when it is null, no dialog is
                                        // shown and only the flags change.
                                        val msg = prefenrencUtils.getBlockUserUrl()
                                        if(msg!=null){
                                            val ermDialogClkofreWarning = Erm_dialog_clkofre_warning(activity, msg)
                                            // The feature flag must be requested before the dialog
                                            // is shown. The dialog cannot be cancelled by back or
                                            // an outside touch.
                                            ermDialogClkofreWarning.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                            ermDialogClkofreWarning.setCanceledOnTouchOutside(false)
                                            ermDialogClkofreWarning.setCancelable(false)
                                            ermDialogClkofreWarning.setListener(ErmDialogListener(true,ermDialogClkofreWarning))
                                            ermDialogClkofreWarning.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                                            // Showing a dialog on a finishing activity fails, so
                                            // the check skips it; any other exception from show is
                                            // printed and ignored.
                                            if (!activity.isFinishing){
                                                try {
                                                    ermDialogClkofreWarning.show()
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                }
                                            }
                                        }
                                        prefenrencUtils.setPrimaryAccessAllowed(false)
                                        prefenrencUtils.setSecondaryAccessAllowed(false)
                                        prefenrencUtils.setTertiaryAccessAllowed(false)
                                        prefenrencUtils.putBoolean(prefenrencUtils.accessAllowedKey,false)
                                    }else if(settings.blocktype==0) {
                                        prefenrencUtils.setPrimaryAccessAllowed(true)
                                        prefenrencUtils.setSecondaryAccessAllowed(true)
                                        prefenrencUtils.setTertiaryAccessAllowed(true)
                                        prefenrencUtils.putBoolean(prefenrencUtils.accessAllowedKey, true)
                                        val intent = Intent(this@SplashActivity, StartActivity::class.java)
                                        startActivity(intent)
                                        finish()
                                    }
                                } else {
                                    val intent = Intent(activity, MainActivitys::class.java)
                                    startActivity(intent)
                                    finish()
                                }
                            } else {
                                val intent = Intent(this@SplashActivity, IntroActivity::class.java)
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            // When language selection is off, the first language's locale is saved
                            // with commit, which writes synchronously, before storeUserLanguage
                            // runs. An empty languages list makes get(0) throw.
                            var prefs = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                            var editor = prefs.edit()
                            editor.putString("languageCode", settings.languages.get(0).locale)
                            editor.commit()
                            LanguageChange().storeUserLanguage(activity)

                            prefs = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                            editor = prefs.edit()
                            // i is 0, so localLanguage and languageCode come from the same first
                            // entry as the locale; these two writes use apply.
                            editor.putString("localLanguage", settings.languages.get(i).loacalLanguage)
                            editor.apply()

                            prefs = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                            editor = prefs.edit()
                            editor.putInt("localLanguageCode", settings.languages.get(i).languageCode)
                            editor.apply()

                            val intent = Intent(this@SplashActivity, StartActivity::class.java)
                            startActivity(intent)
                            finish()
                        }
                    }

                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            showDialog(getString(R.string.something_went_wrong))
        } catch (exception: Exception) {
            exception.printStackTrace()
            showDialog(getString(R.string.something_went_wrong))
        }
        // Runs after both success and failure, so back is re-enabled even while the delayed
        // navigation is still pending.
        hideprogressbar()
    }

    fun hideprogressbar() {
        wait = false
    }


    /**
     * Builds the error dialog with the no-internet title, the given message and the try-again
     * label. The positive callback closes the splash; the negative callback dismisses and calls
     * fetchSettings again, which posts new events to the observer.
     */
    fun showDialog(message: String) {
        val commonDialog = CommonDialog(activity, getString(R.string.nointernet), message, getString(R.string.tryagain), null, false, false, true)
        commonDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Outside touches cannot dismiss it, so the user has to pick one of the two callbacks.
        commonDialog.setCanceledOnTouchOutside(false)
        commonDialog.listener = object : CommonDialog.ButtonListener {
            override fun onPositiveButtonClick() {
                commonDialog.dismiss()
                finish()
            }

            override fun onNegativeButtonClick() {
                commonDialog.dismiss()
                splashVM.fetchSettings()
            }
        }
        commonDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Skipped while the activity is finishing, because showing a dialog then would fail.
        if (!isFinishing) {
            commonDialog.show()
        }
    }


    /**
     * Starts a copy made with the Intent copy constructor, then finishes the splash so back does
     * not return to it.
     */
    fun launchActivity(intent: Intent) {
        startActivity(Intent(intent))
        finish()
    }

    /**
     * Forwards app-open ad outcomes to the splash through a weak reference, so a pending callback
     * does not keep a closed activity in memory. Dismissal and failure both launch the same
     * intent; onAdLoaded is not an override and does nothing.
     */
    internal class SplashAppOpenAdLoaderListener(
        splashScreenActivity: SplashActivity?, intent: Intent
    ) : AppOpenAdListener {

        /** Weak reference to Splash Activity. */
        private val splashScreenActivityWeakReference: WeakReference<SplashActivity> =
            WeakReference(splashScreenActivity)

        /** Instance of Intent. */
        private val intent: Intent = intent

        override fun onAdDismissed() {
            /*
              Ad dismissed. Launch the given intent
             */
            if (splashScreenActivityWeakReference != null && splashScreenActivityWeakReference.get() != null) {
                // get() is called again with ?., so if the reference is cleared between the check
                // and the call, the launch is skipped instead of throwing.
                splashScreenActivityWeakReference.get()?.launchActivity(intent)
            }
        }

        override fun onAdFailed() {
            /*
              Ad failed to load. Launch the given intent
             */
            if (splashScreenActivityWeakReference != null && splashScreenActivityWeakReference.get() != null) {
                // Same path as dismissal: a failed load still moves the user on to the target
                // screen.
                splashScreenActivityWeakReference.get()?.launchActivity(intent)
            }
        }

        fun onAdLoaded() {}
    }

    /**
     * Builds an app-open ad loader bound to this activity and wires the listener above to the
     * target intent. It starts loading on GlobalScope, so the request is not tied to the
     * activity's lifecycle.
     */
    private fun loadAppOpenAds(intent: Intent) {

        GlobalScope.launch(Dispatchers.Main) {
            val builder = AppOpenAdLoader.Builder(activity)
            builder.activityReference = WeakReference(activity)
            // The listener keeps its own weak reference and the intent, and calls launchActivity
            // once the ad is dismissed or fails.
            builder.listener = SplashAppOpenAdLoaderListener(activity, intent)
            val applovinAppOpenAdLoader = builder.build()
            applovinAppOpenAdLoader.load()
        }

    }


}
