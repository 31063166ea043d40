/*
 * Shows an invite-bonus screen with language-dependent images, a banner ad and two buttons that
 * each play an interstitial ad before acting. geViewBinding inflates the binding, stores it in bd
 * and creates the two ad helpers. observeViewModel then sets up the banner, the images and the
 * click handlers, all of which read bd through getBd. The invite button copies a bundled image to
 * storage and shares it with a store link through a FileProvider URI, and the other button opens
 * another screen. The preference and language helpers are injected fields whose getters throw
 * while they are still unset.
 */
package com.lanrenia.heloesolution.erm.ofers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.erm.allowcontact.MeghaErnScreen;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;
import com.lanrenia.heloesolution.sdownloader.utils.KTUtils;

import com.google.android.gms.ads.AdView;
import com.app.core.databinding.InviteBonusBinding;
import com.app.core.utils.AdmobNativeLoader;
import com.app.core.utils.ImageBinder;
import com.app.core.utils.PreferenceUtils;
import com.app.core.ads.listener.AdmobCloseListener;
import com.app.core.ads.manager.AdmobAdManager;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class InviteBonusActivity extends Hilt_InviteBonusActivity {
    public PreferenceUtils prefenrencUtils;
    public LanguageCommon languageCommon;
    /**
     * Self reference used wherever a Context, Activity or callback target is needed, including
     * inside the anonymous listeners.
     */
    private final InviteBonusActivity activity = this;
    private AdView mAdView;
    public InviteBonusBinding bd;
    /**
     * Interstitial helper created in geViewBinding; the click handlers fail their null check if it
     * is still unset.
     */
    private AdmobAdManager admobObj;
    /**
     * Banner helper; showHideG does nothing while this is null, which it is until geViewBinding
     * runs.
     */
    private AdmobNativeLoader admobObjE;
    private int appFailed;
    private File file;
    private String strFName;

    // Copies the bundled share image once, then shares it with the store link
    final void Sharemore() {
        // Destination path is the string from KTUtils.Companion.GetData with the file name
        // appended directly, so that string must already end with a path separator for the image
        // to land inside its directory.
        strFName = KTUtils.Companion.GetData(this) + "share_lucky_winer.png";
        file = new File(strFName);



        // The raw resource is copied only when the file is absent, so later shares reuse the copy
        // already on disk.
        if (file == null || !file.exists()) {
            InputStream in = getResources().openRawResource(R.raw.share_lucky_winer);
            try {
                FileOutputStream out = new FileOutputStream(new File(strFName));
                byte[] buff = new byte[1024];
                int read = 0;

                // read returns the number of bytes it filled, or -1 at end of stream; for a
                // 2500-byte image the loop writes 1024, then 1024, then 452 bytes.
                while ((read = in.read(buff, 0, buff.length)) != -1) {
                    out.write(buff, 0, read);
                }
                in.close();
                out.close();
            } catch (Throwable e) {
                Log.e("GenerateSharepic>>", Log.getStackTraceString(e));
                // A partial copy is removed, so the next share copies the image again.
                new File(strFName).delete();
            }
        }


        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        // Lets the app that receives the intent read the content URI without needing storage
        // access of its own.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // FileProvider authority; getUriForFile throws IllegalArgumentException unless a provider
        // with this authority is declared and its configured paths cover the file's directory.
        String stringp=getPackageName()+".provider";
        shareIntent.putExtra(Intent.EXTRA_STREAM,
                FileProvider.getUriForFile(this,stringp, file));


        shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        startActivity(Intent.createChooser(shareIntent, "Share link!"));

    }



    /**
     * Both handlers defer their action to the ad's close callback, so sharing or navigation
     * happens only when showAd invokes setAdmobCloseEvent; each click builds a new PreferenceUtils
     * to read the ad unit id rather than using the injected one.
     */
    private void setOnClicks() {
        InviteBonusActivity finalActivity = activity;
        getBd().ivInviteNow.setOnClickListener(view -> {
            AdmobAdManager admobObj = finalActivity.getAdmobObj();
            // Throws if a click arrives before geViewBinding has created the ad manager.
            Intrinsics.checkNotNull(admobObj);
            admobObj.showAd(activity.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    finalActivity.Sharemore();
                }
            }, new PreferenceUtils(activity.getActivity()).getAdUnitId());
        });


        getBd().ivHelloUserCounter.setOnClickListener(view -> {
            AdmobAdManager admobObj = finalActivity.getAdmobObj();
            Intrinsics.checkNotNull(admobObj);
            admobObj.showAd(activity.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    Intent intent = new Intent(activity.getActivity(), MeghaErnScreen.class);

                    Activity screen = activity.getActivity();
                    Intrinsics.checkNotNull(screen);
                    screen.startActivity(intent);
                }
            }, new PreferenceUtils(activity.getActivity()).getAdUnitId());
        });

    }

    /**
     * Binds each image view to the resource LanguageCommon returns for it; each
     * checkNotNullExpressionValue throws if the binding field is null, and getLanguageCommon
     * throws if injection has not happened yet.
     */
    public final void checkLanguageAndSetImage() {
        ImageView inviteFriendImage = getBd().ivInviteFriend;
        Intrinsics.checkNotNullExpressionValue(inviteFriendImage, "bd.ivInviteFriend");
        ImageBinder.bind(inviteFriendImage, getLanguageCommon().getErnInviteFriend());
        ImageView inviteNowImage = getBd().ivInviteNow;
        Intrinsics.checkNotNullExpressionValue(inviteNowImage, "bd.ivInviteNow");
        ImageBinder.bind(inviteNowImage, getLanguageCommon().getErnInviteNow());
        ImageView weeklyOfferImage = getBd().ivWeeklyOffer;
        Intrinsics.checkNotNullExpressionValue(weeklyOfferImage, "bd.ivWeeklyOffer");
        ImageBinder.bind(weeklyOfferImage, getLanguageCommon().getErnWeeklyOffer());
        ImageView earnCashImage = getBd().ivErnCash;
        Intrinsics.checkNotNullExpressionValue(earnCashImage, "bd.ivErnCash");
        ImageBinder.bind(earnCashImage, getLanguageCommon().getErnErnCash());
        ImageView groupOneImage = getBd().ivGroupOne;
        Intrinsics.checkNotNullExpressionValue(groupOneImage, "bd.ivGroupOne");
        ImageBinder.bind(groupOneImage, getLanguageCommon().getErnGroupOne());
        ImageView groupTwoImage = getBd().ivGroupTwo;
        Intrinsics.checkNotNullExpressionValue(groupTwoImage, "bd.ivGroupTwo");
        ImageBinder.bind(groupTwoImage, getLanguageCommon().getErnGroupTwo());
        ImageView helloUserCounterImage = getBd().ivHelloUserCounter;
        Intrinsics.checkNotNullExpressionValue(helloUserCounterImage, "bd.ivHelloUserCounter");
        ImageBinder.bind(helloUserCounterImage, getLanguageCommon().getErnHelloUserCounter());
        ImageView diamondWillBeImage = getBd().ivDiamondWillBe;
        Intrinsics.checkNotNullExpressionValue(diamondWillBeImage, "bd.ivDiamondWillBe");
        ImageBinder.bind(diamondWillBeImage, getLanguageCommon().getErnDiamondWillBe());
    }

    @Override
    public void observeViewModel() {
        showHideG();
        checkLanguageAndSetImage();
        setOnClicks();
    }

    @Override
    public View geViewBinding() {

        LayoutInflater layoutInflater = getLayoutInflater();
        InviteBonusBinding it = InviteBonusBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(layoutInflater)");
        setBd(it);

        InviteBonusActivity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        // Starts loading an interstitial through the static loadAd, before the admobObj instance
        // exists.
        AdmobAdManager.loadAd(activity);
        admobObj = new AdmobAdManager();
        admobObjE = new AdmobNativeLoader();

        return getBd().getRoot();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            InviteBonusActivity activity = this.activity;
            Intrinsics.checkNotNull(activity);
            // Reloads an ad on every resume; any exception is swallowed so a failed load does not
            // interrupt resuming the screen.
            AdmobAdManager.loadAd(activity);
        } catch (Exception ignored) {
        }
    }

    public final InviteBonusActivity getActivity() {
        return activity;
    }

    public final AdView getMAdView() {
        return mAdView;
    }

    public final void setMAdView(AdView adView) {
        mAdView = adView;
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so the trailing return is never
     * reached.
     */
    public final InviteBonusBinding getBd() {
        InviteBonusBinding inviteBonusBinding = bd;
        if (inviteBonusBinding != null) {
            return inviteBonusBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bd");
        return null;
    }

    public final void setBd(InviteBonusBinding inviteBonusBinding) {
        // Rejects null, so bd can only go from unset to a non-null binding.
        Intrinsics.checkNotNullParameter(inviteBonusBinding, "<set-?>");
        bd = inviteBonusBinding;
    }

    public final AdmobAdManager getAdmobObj() {
        return admobObj;
    }

    public final void setAdmobObj(AdmobAdManager admobAdManager) {
        admobObj = admobAdManager;
    }

    public final AdmobNativeLoader getAdmobObjE() {
        return admobObjE;
    }

    public final void setAdmobObjE(AdmobNativeLoader admobNativeLoader) {
        admobObjE = admobNativeLoader;
    }

    /**
     * Same unset check as getBd: throws until the injector or the setter has assigned the field.
     */
    public final PreferenceUtils getPrefenrencUtils() {
        PreferenceUtils preferenceUtils = prefenrencUtils;
        if (preferenceUtils != null) {
            return preferenceUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefenrencUtils");
        return null;
    }

    public final void setPrefenrencUtils(PreferenceUtils preferenceUtils) {
        Intrinsics.checkNotNullParameter(preferenceUtils, "<set-?>");
        prefenrencUtils = preferenceUtils;
    }

    /**
     * Throws until the injector or the setter has assigned the language helper.
     */
    public final LanguageCommon getLanguageCommon() {
        LanguageCommon languageCommon = this.languageCommon;
        if (languageCommon != null) {
            return languageCommon;
        }
        Intrinsics.throwUninitializedPropertyAccessException("languageCommon");
        return null;
    }

    public final void setLanguageCommon(LanguageCommon languageCommon) {
        Intrinsics.checkNotNullParameter(languageCommon, "<set-?>");
        this.languageCommon = languageCommon;
    }

    public final void showHideG() {
        // Skipped entirely when the banner helper has not been created.
        if (admobObjE != null) {
            Context context = activity;
            SharedPreferences sharedPreferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            List<String> installers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // getInstallerPackageName returns null for an unknown installer. Example: installed by
            // com.android.vending with a stored banner string gives that string; any other
            // installer, a null installer or no stored value gives null, and showBanner receives
            // null.
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // the stored banner id is used only for installs from Google Play
            String bannerId = installerPackageName != null && installers.contains(installerPackageName)
                    && sharedPreferences.getString("banner", null) != null
                    ? sharedPreferences.getString("banner", null) : null;
            LinearLayout adView = getBd().adView;
            // The binding's adView and adHolder are passed as the banner's containers; the close
            // listener does nothing.
            admobObjE.showBanner(activity, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                }
            }, bannerId, adView, getBd().adHolder);

        }
    }

}
