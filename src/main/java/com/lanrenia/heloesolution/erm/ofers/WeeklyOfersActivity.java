/*
 * Builds a screen with three bonus buttons, and each button shows an interstitial ad before
 * opening its own bonus screen from the ad's close callback. geViewBinding inflates the layout
 * binding and creates the ad manager and the native loader. observeViewModel then shows the
 * banner, sets button visibility and images, and wires the clicks, so it relies on geViewBinding
 * having run first. Button visibility comes from boolean preferences, and images come from the
 * injected LanguageCommon. A stored banner id from the "EASYMONEY" preferences is used only when
 * the installer is one of two listed package names.
 */
package com.lanrenia.heloesolution.erm.ofers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.core.ads.listener.AdmobCloseListener;
import com.app.core.ads.manager.AdmobAdManager;
import com.app.core.databinding.ActivityWeeklyOfersBinding;
import com.app.core.utils.AdmobNativeLoader;
import com.app.core.utils.ImageBinder;
import com.app.core.utils.PreferenceUtils;
import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;

import com.google.android.gms.ads.AdView;
import com.ui.kit.ext.ViewVisibility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class WeeklyOfersActivity extends Hilt_WeeklyOfersActivity {
    /**
     * Assigned by WeeklyOfersActivity_MembersInjector; checkLanguageAndSetImage reads the three
     * button visibility flags through it.
     */
    public PreferenceUtils prefenrencUtils;

    /**
     * Assigned in geViewBinding; getBd() returns null until then, so every view access here must
     * come after it.
     */
    public ActivityWeeklyOfersBinding bd;

    private AdView mAdView;

    private AdmobAdManager admobObj;

    /**
     * Created in geViewBinding; showHideG skips the banner entirely while this is still null.
     */
    private AdmobNativeLoader admobObjE;
    private int appFailed;

    /**
     * Injected; supplies every image id bound in checkLanguageAndSetImage.
     */
    public LanguageCommon languageCommon;

    /**
     * Self reference used as the Context for ads, intents and preferences, including inside the
     * anonymous listeners.
     */
    private final WeeklyOfersActivity activity = this;

    /**
     * The interstitial id is read from a fresh PreferenceUtils on each click, and
     * SignUpBnsActivity starts only inside the close callback, not right after showAd returns.
     */
    private static final void onSignUpBonusClick(WeeklyOfersActivity weeklyOfersActivity, View view) {
        AdmobAdManager admobObj = weeklyOfersActivity.getAdmobObj();
        admobObj.showAd(weeklyOfersActivity.getActivity(), new AdmobCloseListener() {
            @Override
            public void setAdmobCloseEvent() {
                Intent intent = new Intent(weeklyOfersActivity.getActivity(), SignUpBnsActivity.class);
                weeklyOfersActivity.startActivity(intent);
            }
        }, new PreferenceUtils(weeklyOfersActivity.getActivity()).getInterstitialId());
    }

    /**
     * Same flow as onSignUpBonusClick, but the close callback opens InviteBonusActivity.
     */
    private static final void onInviteBonusClick(WeeklyOfersActivity weeklyOfersActivity, View view) {
        AdmobAdManager admobObj = weeklyOfersActivity.getAdmobObj();
        admobObj.showAd(weeklyOfersActivity.getActivity(), new AdmobCloseListener() {
            @Override
            public void setAdmobCloseEvent() {
                Intent intent = new Intent(weeklyOfersActivity.getActivity(), InviteBonusActivity.class);
                weeklyOfersActivity.getActivity().startActivity(intent);
            }
        }, new PreferenceUtils(weeklyOfersActivity.getActivity()).getInterstitialId());
    }

    /**
     * Same flow as onSignUpBonusClick, but the close callback opens AffiliateBonusActivity.
     */
    private static final void onAffiliateBonusClick(WeeklyOfersActivity weeklyOfersActivity, View view) {
        AdmobAdManager admobObj = weeklyOfersActivity.getAdmobObj();
        admobObj.showAd(weeklyOfersActivity.getActivity(), new AdmobCloseListener() {
            @Override
            public void setAdmobCloseEvent() {
                Intent intent = new Intent(weeklyOfersActivity.getActivity(), AffiliateBonusActivity.class);
                weeklyOfersActivity.getActivity().startActivity(intent);
            }
        }, new PreferenceUtils(weeklyOfersActivity.getActivity()).getInterstitialId());
    }

    /**
     * Each of the three bonus buttons gets its own handler; the binding must already be inflated.
     */
    private final void setOnClicks() {
        WeeklyOfersActivity weeklyOfersActivity = this;
        getBd().btnSignBns.setOnClickListener(view -> onSignUpBonusClick(weeklyOfersActivity, view));
        getBd().btnInvBns.setOnClickListener(view -> onInviteBonusClick(weeklyOfersActivity, view));
        getBd().btnAffBns.setOnClickListener(view -> onAffiliateBonusClick(weeklyOfersActivity, view));
    }

    /**
     * Each bonus button's visibility follows its own preference key, defaulting to true, so a key
     * never written (for example signUpBonusKey on a first run) leaves the button shown.
     */
    public final void checkLanguageAndSetImage() {
        ImageView signBonusButton = getBd().btnSignBns;
        PreferenceUtils signBonusPrefs = getPrefenrencUtils();
        ViewVisibility.setVisible(signBonusButton, signBonusPrefs.preferences.getBoolean(signBonusPrefs.signUpBonusKey, true));
        ImageView inviteBonusButton = getBd().btnInvBns;
        PreferenceUtils inviteBonusPrefs = getPrefenrencUtils();
        ViewVisibility.setVisible(inviteBonusButton, inviteBonusPrefs.preferences.getBoolean(inviteBonusPrefs.inviteBonusKey, true));
        ImageView affiliateBonusButton = getBd().btnAffBns;
        PreferenceUtils affiliateBonusPrefs = getPrefenrencUtils();
        ViewVisibility.setVisible(affiliateBonusButton,
                affiliateBonusPrefs.preferences.getBoolean(affiliateBonusPrefs.affiliateBonusKey, true));
        // The three header images are bound before the button images, and all image ids come from
        // LanguageCommon.
        ImageView earnAtHomeImage = getBd().ernAtHome;
        ImageBinder.bind(earnAtHomeImage, getLanguageCommon().getErnAtHome());
        ImageView dailyRsImage = getBd().dailyRs;
        ImageBinder.bind(dailyRsImage, getLanguageCommon().getDailyRs());
        ImageView weeklyOfferImage = getBd().ernWekOfer;
        ImageBinder.bind(weeklyOfferImage, getLanguageCommon().getErnWekOfer());
        // The same three buttons passed to ViewVisibility.setVisible above also get a language-specific image
        // here.
        ImageView signBonusImage = getBd().btnSignBns;
        ImageBinder.bind(signBonusImage, getLanguageCommon().getErmWeeklyOfferSignUpBns());
        ImageView inviteBonusImage = getBd().btnInvBns;
        ImageBinder.bind(inviteBonusImage, getLanguageCommon().getErmWeeklyOfferInviteBns());
        ImageView affiliateBonusImage = getBd().btnAffBns;
        ImageBinder.bind(affiliateBonusImage, getLanguageCommon().getErmWeeklyOfferAffilateBns());
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Inflates the binding with no parent, starts an interstitial load, then creates the manager
     * and the loader that the click handlers and showHideG use; returns the binding's root view.
     */
    @Override
    public View geViewBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        setBd(ActivityWeeklyOfersBinding.inflate(layoutInflater, null, false));
        // loadAd is static, so it runs before the AdmobAdManager instance exists; the instance is
        // needed only for showAd.
        AdmobAdManager.loadAd(this.activity);
        this.admobObj = new AdmobAdManager();
        this.admobObjE = new AdmobNativeLoader();
        return getBd().getRoot();
    }

    public final WeeklyOfersActivity getActivity() {
        return this.activity;
    }

    public final AdmobAdManager getAdmobObj() {
        return this.admobObj;
    }

    public final AdmobNativeLoader getAdmobObjE() {
        return this.admobObjE;
    }

    public final ActivityWeeklyOfersBinding getBd() {
        return this.bd;
    }

    public final LanguageCommon getLanguageCommon() {
        return this.languageCommon;
    }

    public final AdView getMAdView() {
        return this.mAdView;
    }

    public final PreferenceUtils getPrefenrencUtils() {
        return this.prefenrencUtils;
    }

    /**
     * Order: the banner first, then button visibility and images, then the click listeners.
     */
    @Override
    public void observeViewModel() {
        showHideG();
        checkLanguageAndSetImage();
        setOnClicks();
    }

    /**
     * An interstitial is reloaded on every resume, and any exception from that load is swallowed
     * so onResume still completes.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            AdmobAdManager.loadAd(this.activity);
        } catch (Exception ignored) {
        }
    }

    public final void setAdmobObj(AdmobAdManager admobObj) {
        this.admobObj = admobObj;
    }

    public final void setAdmobObjE(AdmobNativeLoader admobObjE) {
        this.admobObjE = admobObjE;
    }

    public final void setBd(ActivityWeeklyOfersBinding bd) {
        this.bd = bd;
    }

    public final void setLanguageCommon(LanguageCommon languageCommon) {
        this.languageCommon = languageCommon;
    }

    public final void setMAdView(AdView mAdView) {
        this.mAdView = mAdView;
    }

    public final void setPrefenrencUtils(PreferenceUtils prefenrencUtils) {
        this.prefenrencUtils = prefenrencUtils;
    }

    /**
     * Fills adView and adLayout with a banner through admobObjE; nothing happens when admobObjE is
     * null, as before geViewBinding.
     */
    public final void showHideG() {
        AdmobNativeLoader admobObjE = this.admobObjE;
        if (admobObjE != null) {
            Context context = this.activity;
            SharedPreferences sharedPreferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // PackageManager returns null when the installer is unknown, and that makes
            // installedFromStore false.
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            boolean installedFromStore = (installerPackageName == null || !validInstallers.contains(installerPackageName)) ? false : true;
            String bannerId = null;
            // the stored banner id is used only for installs from a known store
            if (installedFromStore && sharedPreferences.getString("banner", null) != null) {
                bannerId = sharedPreferences.getString("banner", null);
            }
            LinearLayout adView = getBd().adView;
            // The banner's close listener is empty, so closing it triggers nothing here.
            admobObjE.showBanner(context, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                }
            }, bannerId, adView, getBd().adLayout);
        }
    }
}
