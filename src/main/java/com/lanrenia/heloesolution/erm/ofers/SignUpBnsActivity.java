/*
 * Shows a sign-up bonus screen with a banner ad, a set of images and a get-now button that plays
 * an interstitial ad before moving on. geViewBinding inflates the binding into bd and creates both
 * ad helpers. observeViewModel then sets up the banner, the images and the click handler, each
 * reading bd through getBd. When the interstitial closes, the button's callback opens
 * ErnDmndViewActivity and finishes this screen. The preference and language helpers are injected
 * fields whose getters throw while they are unset.
 */
package com.lanrenia.heloesolution.erm.ofers;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;
import com.lanrenia.heloesolution.erm.home.ErnDmndViewActivity;

import com.google.android.gms.ads.AdView;
import com.app.core.databinding.SignUpBnsBinding;
import com.app.core.utils.AdmobNativeLoader;
import com.app.core.utils.ImageBinder;
import com.app.core.utils.PreferenceUtils;
import com.app.core.ads.listener.AdmobCloseListener;
import com.app.core.ads.manager.AdmobAdManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SignUpBnsActivity extends Hilt_SignUpBnsActivity {
    public PreferenceUtils prefenrencUtils;
    public LanguageCommon languageCommon;
    /**
     * Self reference used as the Context and Activity, including inside the anonymous listeners.
     */
    private final SignUpBnsActivity activity = this;
    private AdView mAdView;
    public SignUpBnsBinding bd;
    private AdmobAdManager admobObj;
    private AdmobNativeLoader admobObjE;
    private int appFailed;

    private void setOnClicks() {
        SignUpBnsActivity finalActivity = activity;
        // Navigation runs only from the ad's close callback, so it happens only if showAd calls
        // setAdmobCloseEvent.
        getBd().getNow.setOnClickListener(it -> {
            AdmobAdManager admobObj = finalActivity.getAdmobObj();
            // Throws if the button is clicked before geViewBinding has created the ad manager.
            Intrinsics.checkNotNull(admobObj);
            admobObj.showAd(activity.getActivity(), new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    Intent intent = new Intent(activity.getActivity(), ErnDmndViewActivity.class);
                    activity.startActivity(intent);
                    // Finishing removes this screen from the back stack, so going back from the
                    // next screen does not return here.
                    activity.finish();
                }
            }, new PreferenceUtils(activity.getActivity()).getAdUnitId());
        });

    }

    /**
     * Only the offer-text image comes from the language helper; the other three are fixed
     * drawables that stay the same whatever LanguageCommon returns.
     */
    public final void checkLanguageAndSetImage() {
        ImageView offerTextImage = getBd().sgnOferText;
        Intrinsics.checkNotNullExpressionValue(offerTextImage, "bd.sgnOferText");
        ImageBinder.bind(offerTextImage, getLanguageCommon().getSgnOferText());
        ImageView clickTenDiamondsImage = getBd().clktendmd;
        Intrinsics.checkNotNullExpressionValue(clickTenDiamondsImage, "bd.clktendmd");
        ImageBinder.bind(clickTenDiamondsImage, R.drawable.erm_clk_gt_ten_dmd);
        ImageView getNowImage = getBd().getNow;
        Intrinsics.checkNotNullExpressionValue(getNowImage, "bd.getNow");
        ImageBinder.bind(getNowImage, R.drawable.erm_get_now);
        ImageView minRedeemTextImage = getBd().minTxt;
        Intrinsics.checkNotNullExpressionValue(minRedeemTextImage, "bd.minTxt");
        ImageBinder.bind(minRedeemTextImage, R.drawable.erm_min_rdm_red_text);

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
        SignUpBnsBinding it = SignUpBnsBinding.inflate(layoutInflater);
        Intrinsics.checkNotNullExpressionValue(it, "inflate(layoutInflater)");
        setBd(it);

        SignUpBnsActivity activity = this.activity;
        Intrinsics.checkNotNull(activity);
        // Starts loading an interstitial through the static loadAd before the admobObj instance is
        // created.
        AdmobAdManager.loadAd(activity);
        admobObj = new AdmobAdManager();
        admobObjE = new AdmobNativeLoader();
        return getBd().getRoot();
    }

    public final SignUpBnsActivity getActivity() {
        return activity;
    }

    public final AdView getMAdView() {
        return mAdView;
    }

    public final void setMAdView(AdView adView) {
        mAdView = adView;
    }

    /**
     * Throws UninitializedPropertyAccessException when bd is unset, so the trailing return is
     * never reached.
     */
    public final SignUpBnsBinding getBd() {
        SignUpBnsBinding signUpBnsBinding = bd;
        if (signUpBnsBinding != null) {
            return signUpBnsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bd");
        return null;
    }

    /**
     * Rejects null, so bd can only go from unset to a non-null binding.
     */
    public final void setBd(SignUpBnsBinding signUpBnsBinding) {
        Intrinsics.checkNotNullParameter(signUpBnsBinding, "<set-?>");
        bd = signUpBnsBinding;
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
     * Throws until the injector or the setter has assigned the field.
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
        // Skipped when the banner helper is null, which holds until geViewBinding runs.
        if (admobObjE != null) {
            Context context = activity;
            SharedPreferences sharedPreferences = context.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            sharedPreferences.edit();
            List<String> installers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // Example: an install by com.google.android.feedback with a stored banner string
            // passes that string on; a null or other installer, or no stored value, passes null.
            String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            // the stored banner id is used only for installs from Google Play
            String bannerId = installerPackageName != null && installers.contains(installerPackageName)
                    && sharedPreferences.getString("banner", null) != null
                    ? sharedPreferences.getString("banner", null) : null;
            LinearLayout adView = getBd().adView;
            // The binding's adView and adHolder are handed over as the banner's containers; the
            // close listener does nothing.
            admobObjE.showBanner(activity, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                }
            }, bannerId, adView, getBd().adHolder);

        }
    }

}
