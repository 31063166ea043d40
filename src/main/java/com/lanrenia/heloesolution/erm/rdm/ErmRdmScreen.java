/*
 * Runs a redeem screen where the user picks or types an amount and submits it to a redeem API,
 * with most taps gated behind an interstitial ad. The view is built in geViewBinding, and
 * observeViewModel then fills images, amounts and click handlers in that order. setDatas chooses
 * preset amounts and the points multiplier intoAmnt from the country code and the saved withdraw
 * account. getData sends the amount, the user id and an optional encrypted hash code. The reply
 * either shows a dialog or stores a returned hash code and opens HashWebActivity.
 */
package com.lanrenia.heloesolution.erm.rdm;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.Window;

import com.app.core.ads.listener.AdmobCloseListener;
import com.app.core.ads.manager.AdmobAdManager;
import com.app.core.databinding.ActivityErmRdmBinding;
import com.app.core.dialog.CommonDialog;
import com.app.core.utils.AdmobNativeLoader;
import com.app.core.utils.ImageBinder;
import com.app.core.utils.ConnectionDetector;
import com.app.core.utils.PreferenceUtils;
import com.debug.core.DebugLog;
import com.extensions.core.view.ViewExtensions;
import com.google.android.material.shape.CornerFamily;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.aes.Crypto;
import com.lanrenia.heloesolution.aes.Java_AES_Cipher;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;
import com.lanrenia.heloesolution.retrofit.ApiInterface;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the view binding, injected helpers, ad managers and the points multiplier that setDatas
 * fills and getData reads.
 */
public final class ErmRdmScreen extends Hilt_ErmRdmScreen {
    /**
     * Self-reference that the anonymous listeners and callbacks below use in place of an outer
     * this.
     */
    private final ErmRdmScreen activity = this;
    private AdView mAdView;

    @Inject
    public LanguageCommon languageCommon;
    private AdmobAdManager admobObj;
    private int ivrdm;
    private int ivTotalDiamondEarn;
    private int ivDiamondMsg;
    private int tvHistory;
    private int ivPaytmWithdraw;
    /**
     * Points per unit of entered amount, set by setDatas to 10000 or 750000 and multiplied into
     * the points field in getData.
     */
    private int intoAmnt;
    private int appFailed;
    private AdmobNativeLoader admobObjE;

    public ActivityErmRdmBinding bd;
    @Inject
    public PreferenceUtils prefenrencUtils;
    @Inject
    public ConnectionDetector cd;
    /**
     * Keeps the most recent redeem request created by getData.
     */
    private Call<String> call;

    /**
     * Swaps the title and section images for the current language's drawables, which
     * LanguageCommon supplies as resource ids.
     */
    private final void languageChangeImage() {
        bd.toolbar.ivTitle.setImageResource(getLanguageCommon().getIvrdm());
        bd.ivTotalDiamondEarn.setImageResource(getLanguageCommon().getIvTotalDiamondEarn());
        bd.ivDiamondMsg.setImageResource(getLanguageCommon().getIvDiamondMsg());
        bd.ivHistory.setImageResource(getLanguageCommon().getTvHistory());
        bd.ivPaytmWithdraw.setImageResource(getLanguageCommon().getIvPaytmWithdraw());
        bd.ivErmAmount.setImageResource(getLanguageCommon().getErmAmount());

    }

    /**
     * Each handler except back shows an interstitial and does its real work only in the close
     * callback, so the action waits until that callback fires.
     */
    private final void onClicks() {

        bd.toolbar.ivBack.setOnClickListener(v -> {
            activity.finish();
        });


        bd.ivHistory.setOnClickListener(v -> {
            admobObj.showInterstitialAd(this, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    Intent i = new Intent(activity, ErmRdmHistoryScreen.class);
                    startActivity(i);
                }
            }, new PreferenceUtils(this).getAdConfig());
        });
        // Preset buttons copy their label text into the amount field, so the field holds the
        // values setDatas wrote, such as "5" or "25".
        bd.amountOption1.setOnClickListener(v -> {
            admobObj.showInterstitialAd(this, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    bd.edtAmount.setText(bd.tvAmount1.getText().toString());
                }
            }, new PreferenceUtils(this).getAdConfig());

        });
        bd.amountOption2.setOnClickListener(v -> {
            admobObj.showInterstitialAd(this, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    bd.edtAmount.setText(bd.tvAmount2.getText().toString());
                }
            }, new PreferenceUtils(this).getAdConfig());
        });
        bd.amountOption3.setOnClickListener(v -> {
            admobObj.showInterstitialAd(this, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    bd.edtAmount.setText(bd.tvAmount3.getText().toString());
                }
            }, new PreferenceUtils(this).getAdConfig());
        });
        bd.amountOption4.setOnClickListener(v -> {
            admobObj.showInterstitialAd(this, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    bd.edtAmount.setText(bd.tvAmount4.getText().toString());
                }
            }, new PreferenceUtils(this).getAdConfig());
        });
        bd.amountOption5.setOnClickListener(v -> {
            admobObj.showInterstitialAd(this, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    bd.edtAmount.setText(bd.tvAmount5.getText().toString());
                }
            }, new PreferenceUtils(this).getAdConfig());
        });

        // Validates the typed amount, then submits it: with no hash code for IN, with an encrypted
        // hash code otherwise.
        bd.btnContinue.setOnClickListener(v -> {
            admobObj.showInterstitialAd(this, new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {
                    CharSequence edamnt = bd.edtAmount.getText();

                    // Empty input is handled first, and isDigitsOnly then rejects signs and
                    // decimals, so "12.5" or "-3" reaches the invalid amount alert.
                    if (edamnt.length() > 0) {
                        if (TextUtils.isDigitsOnly(edamnt)) {
                            // For the IN country code the request carries a null hashCode.
                            if (Objects.equals(prefenrencUtils.getCountryCode(), "IN")) {
                                getData(null);
                            } else {
                                // outside India the amount goes out as an encrypted hash code with a random suffix
                                String lastAmt = String.valueOf(edamnt);
                                // nextInt(99001) yields 0 to 99000, so the suffix runs from 1000
                                // to 100000, giving plaintext such as "20/54321".
                                String amnt = lastAmt + "/" + (new SecureRandom().nextInt(99001) + 1000);
                                String data = null;
                                String key = Java_AES_Cipher.hshkey();
                                String Iv = Java_AES_Cipher.hshinitVector();
                                try {
                                    // Forces the key to exactly keyLength characters: a shorter
                                    // key is padded with '0' characters and a longer one is cut.
                                    // If keyLength were 16, a 10-character key would gain six
                                    // zeros.
                                    int keySize = key.length();
                                    if (keySize < Java_AES_Cipher.keyLength) {
                                        int paddingLength = Java_AES_Cipher.keyLength - key.length();
                                        for (int padding = 0; padding < paddingLength; padding++) {
                                            key += "0";
                                        }
                                    } else if (keySize > Java_AES_Cipher.keyLength) {
                                        key = key.substring(0, Java_AES_Cipher.keyLength);
                                    }

                                    // ISO-8859-1 maps each char to one byte, so the byte count
                                    // equals the string length that was just normalized.
                                    IvParameterSpec ivParameterSpec = new IvParameterSpec(Iv.getBytes("ISO-8859-1"));
                                    SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("ISO-8859-1"), "AES");


                                    Cipher cipher = Cipher.getInstance(Java_AES_Cipher.transformation);
                                    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
                                    // Only the plaintext is encoded with the platform default
                                    // charset; digits and '/' encode the same in any
                                    // ASCII-compatible charset.
                                    byte[] encryptedText = cipher.doFinal(amnt.getBytes());

                                    // The result is Base64 ciphertext, a colon, then the Base64
                                    // IV, so the IV travels with the data.
                                    String DataUserLOgin = new String(Base64.encode(encryptedText, Base64.DEFAULT)) + ":"
                                            + new String(Base64.encode(Iv.getBytes("ISO-8859-1"), Base64.DEFAULT));
                                    DebugLog.log("data->" + DataUserLOgin);
                                    // Base64.DEFAULT wraps lines and adds a trailing newline, and
                                    // these are removed so the value is a single line.
                                    data = DataUserLOgin.replaceAll("\\r\\n|\\r|\\n", "");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // If any step above threw, data is still null at this point and
                                // getData sends it as is.
                                getData(data);
                            }
                        } else {
                            showAlert_Dialog(getString(R.string.alert), "Invalid amount");
                        }
                    } else {
                        showAlert_Dialog(getString(R.string.alert), getString(R.string.erm_pls_enter_something));
                    }
                }
            }, new PreferenceUtils(this).getAdConfig());
        });

    }

    /**
     * Shows the diamond total and picks currency icons, preset amounts, message images and the
     * points multiplier for the user's region.
     */
    private final void setDatas() {


        // The total is read directly from shared preferences and defaults to 0 when the key is
        // absent.
        long b = prefenrencUtils.sharedPreferences.getLong(prefenrencUtils.totalDiamondsKey, 0L);
        String src = "";
        try {
            // Values below 1000 are shown as plain digits.
            if (b < 1000) {
                src = String.valueOf(b);
            } else {
                // compact form such as 12k or 3M
                int exp = (int) (Math.log(b) / Math.log(1000));
                src = String.format("%.0f%c", b / Math.pow(1000, exp), "kMBTPE".charAt(exp - 1));
            }
        } catch (Exception e) {
            src = String.valueOf(b);
        }
        bd.tvTotalDiamond.setText(src);
        // IN users get the rupee layout with multiplier 10000, so an amount of 30 becomes 300000
        // points.
        if (Objects.equals(prefenrencUtils.getCountryCode(), "IN")) {

            bd.ivCurrency1.setImageResource(R.drawable.ic_rupee);
            bd.ivCurrency2.setImageResource(R.drawable.ic_rupee);
            bd.ivCurrency3.setImageResource(R.drawable.ic_rupee);
            bd.ivCurrency4.setImageResource(R.drawable.ic_rupee);
            bd.ivCurrency5.setImageResource(R.drawable.ic_rupee);
            bd.tvAmount1.setText("1");
            bd.tvAmount2.setText("5");
            bd.tvAmount3.setText("10");
            bd.tvAmount4.setText("20");
            bd.tvAmount5.setText("30");
            bd.ivDiamondMsg.setImageResource(getLanguageCommon().getIvDiamondMsg());
            bd.ivPaytmWithdraw.setImageResource( getLanguageCommon().getIvPaytmWithdraw());
            intoAmnt = 10000;
        } else {
            // Outside IN, a null or empty withdraw account falls back to the same rupee layout and
            // multiplier as IN.
            if (prefenrencUtils.getWithdrawAccount() == null || prefenrencUtils.getWithdrawAccount().length() == 0) {
                bd.ivCurrency1.setImageResource(R.drawable.ic_rupee);
                bd.ivCurrency2.setImageResource(R.drawable.ic_rupee);
                bd.ivCurrency3.setImageResource(R.drawable.ic_rupee);
                bd.ivCurrency4.setImageResource(R.drawable.ic_rupee);
                bd.ivCurrency5.setImageResource(R.drawable.ic_rupee);
                bd.tvAmount1.setText("1");
                bd.tvAmount2.setText("5");
                bd.tvAmount3.setText("10");
                bd.tvAmount4.setText("20");
                bd.tvAmount5.setText("30");
                bd.ivDiamondMsg.setImageResource(getLanguageCommon().getIvDiamondMsg());
                bd.ivPaytmWithdraw.setImageResource( getLanguageCommon().getIvPaytmWithdraw());
                intoAmnt = 10000;
            } else {
                // With a saved withdraw account, dollar icons, presets from 5 to 25 and multiplier
                // 750000 are used, so 25 becomes 18750000 points.
                bd.ivCurrency1.setImageResource(R.drawable.ic_dllar);
                bd.ivCurrency2.setImageResource(R.drawable.ic_dllar);
                bd.ivCurrency3.setImageResource(R.drawable.ic_dllar);
                bd.ivCurrency4.setImageResource(R.drawable.ic_dllar);
                bd.ivCurrency5.setImageResource(R.drawable.ic_dllar);
                bd.tvAmount1.setText("5");
                bd.tvAmount2.setText("10");
                bd.tvAmount3.setText("15");
                bd.tvAmount4.setText("20");
                bd.tvAmount5.setText("25");
                bd.ivDiamondMsg.setImageResource(getLanguageCommon().getIvDiamondMsgUS());
                bd.ivPaytmWithdraw.setImageResource( getLanguageCommon().getIvTherWithdraw());
                intoAmnt = 750000;
            }

        }

    }

    @Inject
    public ApiInterface mAPIService;

    /**
     * setDatas must run before onClicks can submit, because it sets intoAmnt and the preset labels
     * the handlers read.
     */
    @Override
    public void observeViewModel() {
        languageChangeImage();
        setDatas();
        onClicks();

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (activity != null) {
                AdmobAdManager.loadAd(activity);
            }
        } catch (Exception e) {

        }
    }

    /**
     * data is the encrypted hash code, or null for IN. Every branch below restores the button and
     * hides the progress bar when it finishes.
     */
    final void getData(String data) {
        if (getCd().isConnected()) {
            ViewExtensions.show(bd.pb);
            ViewExtensions.hide(bd.btnContinue);
            // The user id comes from the "EASYMONEY" preferences under "regIDVdo" and defaults to
            // 0.
            final SharedPreferences prefs = Objects.requireNonNull(activity).getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            JSONObject jRequest = new JSONObject();
            try {
                prefs.edit();
                jRequest.put("userId", prefs.getInt("regIDVdo", 0));
                jRequest.put("paytmNumber", prefenrencUtils.getPaytmNumber());
                jRequest.put("paytmEmail", "");
                // The amount is multiplied as a long so large amounts times 750000 cannot overflow
                // int, and the result is sent as a string.
                jRequest.put("points", String.valueOf((long) ViewExtensions.toInt(bd.edtAmount.getText()) * intoAmnt));
                jRequest.put("amount", bd.edtAmount.getText().toString());
                jRequest.put("hashCode", data);
                jRequest.put("appId", getResources().getString(R.string.app_id));

            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = null;
            try {
                // The whole JSON request is encrypted with Crypto before it becomes the body.
                body = RequestBody.Companion.create(Crypto.encrypt(jRequest.toString(), this.activity), MediaType.Companion.parse("application/json; charset=utf-8"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            call = mAPIService.ErmRedeemPaytm(body);
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    t.printStackTrace();
                    ViewExtensions.hide(bd.pb);
                    ViewExtensions.show(bd.btnContinue);
                    activity.showAlert_Dialog(getString(R.string.something_wrong), getString(R.string.something_went_wrong));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    // Only HTTP 200 bodies are decrypted and parsed; the status flag then picks
                    // between a success path and a message alert.
                    if (response.code() == 200) {
                        String it = response.body();
                        JSONObject j = null;
                        try {

                            j = new JSONObject(Crypto.decrypt(it, activity.getActivity()));
                            if (j.getBoolean("status")) {
                                // For IN, the success dialog finishes the screen when OK is
                                // tapped.
                                if (Objects.equals(prefenrencUtils.getCountryCode(), "IN")) {
                                    activity.showAlert_DialogSucess(getString(R.string.app_name), j.getString("message"));
                                } else {
                                    // Otherwise, the returned hashCode is saved as "lastHashCode"
                                    // for HashWebActivity, which is opened before this screen
                                    // finishes.
                                    SharedPreferences.Editor edit = activity.prefenrencUtils.sharedPreferences.edit();
                                    edit.putString("lastHashCode", j.getString("hashCode"));
                                    edit.apply();
                                    activity.startActivity(new Intent(activity.getActivity(), HashWebActivity.class));
                                    activity.finish();

                                }
                            } else {
                                activity.showAlert_Dialog(getString(R.string.app_name), j.getString("message"));
                            }
                            ViewExtensions.hide(bd.pb);
                            ViewExtensions.show(bd.btnContinue);
                        } catch (Exception ex) {
                            ViewExtensions.hide(bd.pb);
                            ViewExtensions.show(bd.btnContinue);
                            activity.showAlert_Dialog(getString(R.string.alert), getString(R.string.something_went_wrong));
                        }
                    } else if (response.code() == 404) {
                        ViewExtensions.hide(bd.pb);
                        ViewExtensions.show(bd.btnContinue);
                        activity.showAlert_Dialog(getString(R.string.alert), getString(R.string.something_went_wrong));
                    } else {
                        ViewExtensions.hide(bd.pb);
                        ViewExtensions.show(bd.btnContinue);
                        activity.showAlert_Dialog(getString(R.string.alert), getString(R.string.something_went_wrong));
                    }
                }
            });
        } else {
            // When offline no request is made and only the no-internet alert appears.
            ViewExtensions.hide(bd.pb);
            ViewExtensions.show(bd.btnContinue);
            showAlert_Dialog(getString(R.string.nointernet), getString(R.string.check_internet_try_later));
        }

    }

    /**
     * Inflates and stores the binding that all other methods read, styles the header, prepares the
     * ad objects and shows the banner.
     */
    @Override
    public View geViewBinding() {
        setBd(ActivityErmRdmBinding.inflate(getLayoutInflater()));
        View view = bd.toolbar.header;
        int color = ImageBinder.getThemeColor(this, android.R.attr.colorPrimary);
        // header background with rounded bottom corners
        ShapeAppearanceModel shapeAppearanceModel = new ShapeAppearanceModel().toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, 80.0F)
                .setBottomRightCorner(CornerFamily.ROUNDED, 80.0F)
                .build();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(shapeAppearanceModel);
        drawable.setTint(color);
        drawable.setPaintStyle(Paint.Style.FILL);
        view.setBackground(drawable);
        AdmobAdManager.loadAd(activity);
        // admobObjE must exist before showHideG, which skips the banner when it is null.
        admobObj = new AdmobAdManager();
        admobObjE = new AdmobNativeLoader();
        // consumes clicks on the ad placeholder
        bd.ivAdPlaceholder.setOnClickListener(v -> {
        });
        showHideG();
        return bd.getRoot();
    }

    /**
     * Kotlin-style accessor that throws if the binding is not set yet; code in this class reads bd
     * directly instead.
     */
    public final ActivityErmRdmBinding getBd() {
        ActivityErmRdmBinding activityErmRdmBinding = this.bd;
        if (activityErmRdmBinding != null) {
            return activityErmRdmBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bd");
        throw null;
    }

    public final void setBd(ActivityErmRdmBinding activityErmRdmBinding) {
        this.bd = activityErmRdmBinding;
    }

    /**
     * Throws when injection has not yet assigned the preferences helper.
     */
    public final PreferenceUtils getPrefenrencUtils() {
        PreferenceUtils preferenceUtils = this.prefenrencUtils;
        if (preferenceUtils != null) {
            return preferenceUtils;
        }
        Intrinsics.throwUninitializedPropertyAccessException("prefenrencUtils");
        throw null;
    }

    public final void setPrefenrencUtils(PreferenceUtils preferenceUtils) {
        this.prefenrencUtils = preferenceUtils;
    }

    /**
     * Throws when injection has not yet assigned the connection detector.
     */
    public final ConnectionDetector getCd() {
        ConnectionDetector cd = this.cd;
        if (cd != null) {
            return cd;
        }
        Intrinsics.throwUninitializedPropertyAccessException("cd");
        throw null;
    }

    public final void setCd(ConnectionDetector cd) {
        this.cd = cd;
    }

    public final AdView getMAdView() {
        return this.mAdView;
    }

    public final void setMAdView(AdView bannerAdView) {
        this.mAdView = bannerAdView;
    }

    public final ErmRdmScreen getActivity() {
        return this.activity;
    }

    public final AdmobAdManager getAdmobObj() {
        return this.admobObj;
    }

    public final void setAdmobObj(AdmobAdManager admobAdManager) {
        this.admobObj = admobAdManager;
    }

    /**
     * Throws when injection has not yet assigned the language helper.
     */
    public final LanguageCommon getLanguageCommon() {
        LanguageCommon languageCommon = this.languageCommon;
        if (languageCommon != null) {
            return languageCommon;
        }
        Intrinsics.throwUninitializedPropertyAccessException("languageCommon");
        throw null;
    }

    public final void setLanguageCommon(LanguageCommon languageCommon) {
        this.languageCommon = languageCommon;
    }

    public final int getIntoAmnt() {
        return this.intoAmnt;
    }

    public final void setIntoAmnt(int intoAmnt) {
        this.intoAmnt = intoAmnt;
    }

    public final AdmobNativeLoader getAdmobObjE() {
        return this.admobObjE;
    }

    public final void setAdmobObjE(AdmobNativeLoader admobNativeLoader) {
        this.admobObjE = admobNativeLoader;
    }

    public final Call<String> getCall() {
        return this.call;
    }

    public final void setCall(Call<String> call) {
        this.call = call;
    }

    /**
     * Throws when injection has not yet assigned the API service.
     */
    public final ApiInterface getMAPIService() {
        ApiInterface apiInterface = this.mAPIService;
        if (apiInterface != null) {
            return apiInterface;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mAPIService");
        throw null;
    }

    public final void setMAPIService(ApiInterface apiInterface) {
        this.mAPIService = apiInterface;
    }

    /**
     * Shows a one-button dialog that only dismisses; the show is skipped if the activity is
     * finishing, so late network callbacks after finish show nothing.
     */
    public final void showAlert_Dialog(String title, String message) {
        CommonDialog dialog = new CommonDialog(activity, title, message, null, getString(R.string.okay), true, false, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.listener = new CommonDialog.ButtonListener() {
            @Override
            public void onPositiveButtonClick() {
                dialog.dismiss();
            }

            @Override
            public void onNegativeButtonClick() {
            }
        };
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Same dialog, but OK also finishes the activity, used after a successful IN redeem.
     */
    public final void showAlert_DialogSucess(String title, String message) {
        CommonDialog dialog = new CommonDialog(activity, title, message, null, getString(R.string.okay), true, false, false);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.listener = new CommonDialog.ButtonListener() {
            @Override
            public void onPositiveButtonClick() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onNegativeButtonClick() {
            }
        };
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }

    /**
     * Makes the ad area visible and asks the native loader to show a banner in adViewLayout, with
     * ivAdPlaceholder passed as well.
     */
    public final void showHideG() {

        bd.rlAdView.setVisibility(View.VISIBLE);
        if (admobObjE != null) {
            AdmobCloseListener listener = new AdmobCloseListener() {
                @Override
                public void setAdmobCloseEvent() {

                }
            };
            final SharedPreferences pref = Objects.requireNonNull(activity).getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE);
            pref.edit();

            final Context context = activity;
            String bannerId;
            // the stored banner id is only used for installs from these stores
            final List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            // getInstallerPackageName can return null, for example for apps installed without a
            // store, which the null check below covers.
            String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
            if (installer != null && validInstallers.contains(installer) && pref.getString("banner", null) != null) {
                bannerId = pref.getString("banner", null);
            } else {
                bannerId = null;
            }
            admobObjE.showBanner(activity, listener, bannerId, bd.adViewLayout, bd.ivAdPlaceholder);
        }
    }
}
