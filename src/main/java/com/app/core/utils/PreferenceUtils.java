/*
 * Stores typed settings under string keys in one preferences file and reads a few of them back.
 * Most setters forward to putString or putBoolean with a key spelled like the setter, the int and
 * long setters write directly, and the getters return null or false when a key was never written.
 * Every write opens its own editor and calls apply, so readers in this process see the value at
 * once while the disk write runs in the background. The public key constants are not used by any
 * method here, which spell their keys inline.
 */
package com.app.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;

/**
 * The app's settings store: one SharedPreferences file ("EASYMONEY", the file the screens also
 * open by name). The setters keep what the settings reply gives; the keys are public so callers
 * can read a flag with a default of their own.
 */
public class PreferenceUtils {
    /**
     * Both fields hold the same SharedPreferences object, so a value written through one is read
     * back through the other; there is no second file.
     */
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences preferences;

    /**
     * These are exposed so callers can pass them to getBoolean or getString with a default of
     * their own; no method in this class reads or writes these keys.
     */
    public final String accessAllowedKey = "isAccessAllowed";
    public final String isVerifiedKey = "isVerified";
    public final String sessionIdKey = "sessionId";
    public final String preferenceKey = "isAllowContact";
    public final String signUpBonusKey = "isSignUpBonus";
    public final String inviteBonusKey = "isInviteBonus";
    public final String affiliateBonusKey = "isAffiliateBonus";
    public final String totalDiamondsKey = "totalDiamonds";

    /**
     * Android hands out one SharedPreferences instance per file name within a process, so screens
     * that open "EASYMONEY" themselves share the same in-memory values as this object.
     * MODE_PRIVATE keeps the file to this app.
     */
    public PreferenceUtils(Context context) {
        sharedPreferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
    }

    /**
     * A null value removes the key, so a later read returns the reader's default. For example,
     * after setSslUrl(null), getString("sslUrl", null) gives null rather than the old URL.
     */
    public void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * Booleans are stored as booleans, so reading one of these keys with getString throws
     * ClassCastException.
     */
    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Each setter from here down to setTertiaryAccessAllowed writes one key named like itself,
     * without "set" and with a lower-case first letter. For example, setGoogleBannerId writes
     * "googleBannerId" and setSslUrl writes "sslUrl".
     */
    public void setGoogleBannerId(String value) { putString("googleBannerId", value); }
    public void setGooglePlayerBannerId(String value) { putString("googlePlayerBannerId", value); }
    public void setFbBannerId(String value) { putString("fbBannerId", value); }
    public void setGoogleInterstitialId(String value) { putString("googleInterstitialId", value); }
    public void setGoogleTagDetailsInterstitialId(String value) { putString("googleTagDetailsInterstitialId", value); }
    public void setGoogleUserDetailsInterstitialId(String value) { putString("googleUserDetailsInterstitialId", value); }
    public void setGoogleRewardedId(String value) { putString("googleRewardedId", value); }
    public void setUnityId(String value) { putString("unityId", value); }
    public void setGoogleNativeId(String value) { putString("googleNativeId", value); }
    public void setGooglePlayerNativeId(String value) { putString("googlePlayerNativeId", value); }
    public void setFbInterstitialId(String value) { putString("fbInterstitialId", value); }
    public void setFbGameInterstitialId(String value) { putString("fbGameInterstitialId", value); }
    public void setFbLoadMoreInterstitialId(String value) { putString("fbLoadMoreInterstitialId", value); }
    public void setFbNativeId(String value) { putString("fbNativeId", value); }
    public void setFbNativeSecondaryId(String value) { putString("fbNativeSecondaryId", value); }
    public void setFbNativeTertiaryId(String value) { putString("fbNativeTertiaryId", value); }
    public void setFbRewardId(String value) { putString("fbRewardId", value); }
    public void setGoogleBannerArticleId(String value) { putString("googleBannerArticleId", value); }
    public void setGoogleInterstitialArticleId(String value) { putString("googleInterstitialArticleId", value); }
    public void setGoogleNativeArticleId(String value) { putString("googleNativeArticleId", value); }
    public void setAnNativeId(String value) { putString("anNativeId", value); }
    public void setAnNativeSecondaryId(String value) { putString("anNativeSecondaryId", value); }
    public void setAnNativeTertiaryId(String value) { putString("anNativeTertiaryId", value); }
    public void setGoogleOpenAdId(String value) { putString("googleOpenAdId", value); }
    public void setOptionalVersionMessage(String value) { putString("optionalVersionMessage", value); }
    public void setPackageForSticker(String value) { putString("packageForSticker", value); }
    public void setSharingUrl(String value) { putString("sharingUrl", value); }
    public void setHomeBanner(String value) { putString("homeBanner", value); }
    public void setHomeBannerRedirect(String value) { putString("homeBannerRedirect", value); }
    public void setStartScreenBannerUrl(String value) { putString("startScreenBannerUrl", value); }
    public void setStartScreenRedirectUrl(String value) { putString("startScreenRedirectUrl", value); }
    public void setWhatsappHelp(String value) { putString("whatsappHelp", value); }
    public void setEmailHelp(String value) { putString("emailHelp", value); }
    public void setBlockUserUrl(String value) { putString("blockUserUrl", value); }
    public void setNextTaskReminderUrl(String value) { putString("nextTaskReminderUrl", value); }
    public void setFirstTimeDialogUrl(String value) { putString("firstTimeDialogUrl", value); }
    public void setLanguagesJson(String value) { putString("languagesJson", value); }
    public void setTermsAndConditions(String value) { putString("termsAndConditions", value); }
    public void setUploadTermsAndCondition(String value) { putString("uploadTermsAndCondition", value); }
    public void setUrlOffer1(String value) { putString("urlOffer1", value); }
    public void setUrlOffer2(String value) { putString("urlOffer2", value); }
    public void setHashcodeWeb(String value) { putString("hashcodeWeb", value); }
    public void setSslSha(String value) { putString("sslSha", value); }
    public void setSslUrl(String value) { putString("sslUrl", value); }
    public void setReferralShareLink(String value) { putString("referralShareLink", value); }
    public void setReferralPlanLink(String value) { putString("referralPlanLink", value); }
    public void setBaseDomain(String value) { putString("baseDomain", value); }
    public void setBaseApi(String value) { putString("baseApi", value); }
    public void setCommonVideoTags(String value) { putString("commonVideoTags", value); }
    public void setCommonSearchTrendingTag(String value) { putString("commonSearchTrendingTag", value); }
    public void setArticleCategory(String value) { putString("articleCategory", value); }
    public void setFestivalText(String value) { putString("festivalText", value); }
    public void setFestivalWebPageUrl(String value) { putString("festivalWebPageUrl", value); }
    public void setNotAllowed(String value) { putString("notAllowed", value); }
    /**
     * These flags have no getter here; readers must use the same literal key and pick their own
     * default.
     */
    public void setShowAdAtDownload(boolean value) { putBoolean("showAdAtDownload", value); }
    public void setShowWebView(boolean value) { putBoolean("showWebView", value); }
    public void setShowExitScreen(boolean value) { putBoolean("showExitScreen", value); }
    public void setShowFestivalPage(boolean value) { putBoolean("showFestivalPage", value); }
    public void setAdEveryTimeStart(boolean value) { putBoolean("adEveryTimeStart", value); }
    public void setLanguageSelectable(boolean value) { putBoolean("languageSelectable", value); }
    public void setPrimaryAccessAllowed(boolean value) { putBoolean("primaryAccessAllowed", value); }
    public void setSecondaryAccessAllowed(boolean value) { putBoolean("secondaryAccessAllowed", value); }
    public void setTertiaryAccessAllowed(boolean value) { putBoolean("tertiaryAccessAllowed", value); }
    /**
     * Ints are written through an inline editor with the same apply behaviour as putString. Read
     * them with getInt, since getLong on an int entry throws ClassCastException.
     */
    public void setDisplayAd(int value) { sharedPreferences.edit().putInt("displayAd", value).apply(); }
    public void setWhichAdFirst(int value) { sharedPreferences.edit().putInt("whichAdFirst", value).apply(); }
    public void setOptionalVersion(int value) { sharedPreferences.edit().putInt("optionalVersion", value).apply(); }
    public void setIsNewSticker(int value) { sharedPreferences.edit().putInt("isNewSticker", value).apply(); }
    public void setRandomErm(int value) { sharedPreferences.edit().putInt("randomErm", value).apply(); }
    public void setRandomOther(int value) { sharedPreferences.edit().putInt("randomOther", value).apply(); }
    /**
     * Stored as a long, so getInt on "adInterval" throws ClassCastException.
     */
    public void setAdInterval(long value) { sharedPreferences.edit().putLong("adInterval", value).apply(); }

    /**
     * Joins with commas, so ["A1","B2"] becomes "A1,B2". Splitting on commas gives the list back
     * only if no code contains a comma, and a null list throws inside TextUtils.join.
     */
    public void setEmUserCodes(ArrayList<String> codes) {
        putString("emUserCodes", TextUtils.join(",", codes));
    }

    /**
     * Stored under "phoneNumber", a key that no getter in this class reads.
     */
    public void savePhoneNumber(String phoneNumber) {
        putString("phoneNumber", phoneNumber);
    }

    /**
     * Returns false until something writes "isPersonalizeDone" as true; no method in this class
     * writes that key.
     */
    public boolean isPersonalizeDone() {
        return sharedPreferences.getBoolean("isPersonalizeDone", false);
    }

    /**
     * Reads what setBlockUserUrl wrote, or null before that first write.
     */
    public String getBlockUserUrl() {
        return sharedPreferences.getString("blockUserUrl", null);
    }

    /**
     * No setter here writes "freEanngInfo", "countryCode", "withdrawAccount" or "paytmNumber", so
     * these four getters return null unless other code stores the key.
     */
    public String getFreEanngInfo() {
        return sharedPreferences.getString("freEanngInfo", null);
    }

    public String getCountryCode() {
        return sharedPreferences.getString("countryCode", null);
    }

    public String getWithdrawAccount() {
        return sharedPreferences.getString("withdrawAccount", null);
    }

    public String getPaytmNumber() {
        return sharedPreferences.getString("paytmNumber", null);
    }

    /**
     * Reads the key that setGoogleInterstitialId writes, or null before the first write.
     */
    public String getInterstitialId() {
        return sharedPreferences.getString("googleInterstitialId", null);
    }

    /**
     * getAdUnitId, getAdConfig and getInterstitialAdId all delegate to getInterstitialId, so all
     * three return the same interstitial id and change with it.
     */
    public String getAdUnitId() { return getInterstitialId(); }

    public String getAdConfig() { return getInterstitialId(); }

    public String getInterstitialAdId() { return getInterstitialId(); }

    /**
     * Reads the key that setGoogleNativeId writes; getNativeAdId returns this same value.
     */
    public String getNativeAdUnitId() {
        return sharedPreferences.getString("googleNativeId", null);
    }

    public String getNativeAdId() { return getNativeAdUnitId(); }
}
