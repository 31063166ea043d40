/*
 * Collects a phone number, sends it encrypted to the sign-up endpoint, and routes the user based
 * on the decrypted reply. If the number is already verified, the user goes to AllowContactScreen.
 * Otherwise getData asks for an OTP, stores the returned session id and opens VerifyOtpScreen.
 * Both requests share the binding `bd`, the `call` field and the "EASYMONEY" preferences. They
 * toggle between the submit button and the progress bar while a request is pending. Every handler
 * reads `bd`, so geViewBinding must have run before observeViewModel or any click.
 */
package com.lanrenia.heloesolution.erm.loginm

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.Window
import android.widget.ImageView

import androidx.core.view.ViewCompat

import com.google.android.gms.ads.AdView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.lanrenia.heloesolution.R
import com.lanrenia.heloesolution.aes.Crypto
import com.lanrenia.heloesolution.erm.allowcontact.AllowContactScreen
import com.lanrenia.heloesolution.retrofit.ApiInterface

import dagger.hilt.android.AndroidEntryPoint

import com.app.core.ads.listener.AdmobCloseListener
import com.app.core.databinding.ActivitySendOtpScreenBinding
import com.app.core.dialog.CommonDialog
import com.app.core.utils.AdmobNativeLoader
import com.app.core.utils.ConnectionDetector
import com.app.core.utils.ImageBinder
import com.app.core.utils.PreferenceUtils
import lib.tools.view.ext.showView

import java.util.ArrayList
import java.util.Arrays

import javax.inject.Inject

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

@AndroidEntryPoint
class SendOtpScreen : Hilt_SendOtpScreen() {
    /**
     * Alias for the activity itself, so the anonymous callbacks below can reach it where `this`
     * would mean the callback object.
     */
    val activity: SendOtpScreen = this@SendOtpScreen
    lateinit var bd: ActivitySendOtpScreenBinding
    internal var mAdView: AdView? = null

    @Inject
    lateinit var prefenrencUtils: PreferenceUtils
    private var appFailed = 0

    @Inject
    lateinit var mAPIService: ApiInterface

    @Inject
    internal lateinit var cd: ConnectionDetector
    /**
     * Holds the most recent Retrofit call; signUp and getData each overwrite it with their own
     * request.
     */
    internal var call: Call<String>? = null
    var admobObjE: AdmobNativeLoader? = null


    /**
     * Inflates the binding and assigns `bd`, rounds the app bar's bottom corners, and creates the
     * ad loader that showHideG later checks for.
     */
    override fun geViewBinding(): View? {
        bd = ActivitySendOtpScreenBinding.inflate(layoutInflater)

        // Radius passed to the shape model in pixels, applied only to the two bottom corners.
        val cornerRadius = 80f
        var backgroundAppbar: MaterialShapeDrawable? = null
        val abl = bd.toolbar
            .findViewById<AppBarLayout>(R.id.appbarLayout)
        val colorBackground = ImageBinder.getThemeColor(this, android.R.attr.colorPrimary)
        // Round only the bottom corners of the app bar
        backgroundAppbar = MaterialShapeDrawable(
            ShapeAppearanceModel()
                .toBuilder()
                .setBottomLeftCorner(CornerFamily.ROUNDED, cornerRadius)
                .setBottomRightCorner(CornerFamily.ROUNDED, cornerRadius)
                .build()
        )
        // Fills the shape with the theme's colorPrimary, so replacing the app bar background keeps
        // the themed colour.
        backgroundAppbar.setTint(colorBackground)
        backgroundAppbar.setPaintStyle(Paint.Style.FILL)
        ViewCompat.setBackground(abl,backgroundAppbar)

        // Created here so the null check in showHideG passes once the view is built.
        admobObjE=AdmobNativeLoader()

        return bd.root
    }


    override fun observeViewModel() {
        // An empty listener still makes the image clickable, so it consumes taps instead of
        // passing them to views beneath it.
        bd.adImageView.setOnClickListener {  }
        showHideG()

        onClicks()
    }

    /**
     * Picks a banner unit id from preferences and hands it to the ad loader; the content layout is
     * made visible when the ad reports it was closed.
     */
    internal fun showHideG()
    {
        if(admobObjE!=null) {
            val sharedPrefdt = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
            sharedPrefdt.edit()

            // The stored banner unit is only used for installs from a trusted store
            val validInstallers: List<String> = ArrayList(Arrays.asList("com.android.vending", "com.google.android.feedback"))
            val installer = activity.packageManager.getInstallerPackageName(activity.packageName)
            // Example: installer "com.android.vending" with a stored "banner" string yields that
            // string; a sideloaded install (installer null) or a missing key yields null.
            val bannerId = if (installer != null && validInstallers.contains(installer)
                && sharedPrefdt.getString("banner", null) != null) sharedPrefdt.getString("banner", null) else null

           admobObjE!!.showBanner(activity, object : AdmobCloseListener{
               override fun setAdmobCloseEvent() {
                  bd.contentLayout.setVisibility(VISIBLE)
               }

           }, bannerId, bd.adViewLayout, bd.adImageView)
        }
    }

    private fun onClicks() {
        bd.toolbar.findViewById<ImageView>(R.id.close).setOnClickListener{
            finish()
        }

        bd.btnSubmit.setOnClickListener{
            // Blank input such as "   " trims to length 0 and shows the enter-phone dialog instead
            // of sending a request.
            if(bd.editTextPYTNumber.text.toString().trim().length>0)
                signUp()
            else {
                val title = getString(R.string.something_wrong)
                val msg = getString(R.string.erm_pls_enter_phone)
                showAlertDialog(title, msg)
            }
        }
    }

    /**
     * Restores the idle state: submit button shown, progress bar hidden; called on every error
     * path.
     */
    fun disableView()
    {
        bd.btnSubmit.setVisibility(VISIBLE)
        bd.pb.setVisibility(GONE)
    }

    /**
     * Busy state while a request runs: submit button hidden so it cannot be pressed twice,
     * progress bar shown.
     */
    fun enableView()
    {
        bd.btnSubmit.setVisibility(GONE)
        bd.pb.setVisibility(VISIBLE)
    }

    /**
     * Sends userId and phone number to the sign-up endpoint; with no connection it shows a dialog
     * and sends nothing.
     */
    fun signUp()
    {
        if (cd.isConnected()) {
            enableView()
            showView(bd.pb)

            val jsonRequest = JSONObject()
            try {
                var sharedPrefdt = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                sharedPrefdt.edit()

                // Falls back to 0 when no registration id has been stored.
                jsonRequest.put("userId",sharedPrefdt.getInt("regIDVdo",0))
                jsonRequest.put("phoneNumber",bd.editTextPYTNumber.text.toString().trim())
                jsonRequest.put("city","")
                jsonRequest.put("country","")
            } catch (e: JSONException) {
                e.printStackTrace()
                disableView()
            }

            var requestBody: RequestBody? = null
            try {
                // The whole JSON text is encrypted and the ciphertext is sent as the body,
                // labelled as JSON.
                requestBody = Crypto.encrypt(jsonRequest.toString(), this.activity)
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: Exception) {
                e.printStackTrace()
                disableView()
            }

            call = mAPIService.signUp(requestBody)
            // Asynchronous; on Android, Retrofit delivers these callbacks on the main thread, so
            // they can touch views directly.
            call!!.enqueue(object : Callback<String?> {
                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    // Only HTTP 200 is treated as a reply; any other code, such as 500, shows the
                    // check-connection dialog.
                    if (response.code() == 200) {
                        val mResponse = response.body()!!
                        try {
                            var decryptData = Crypto.decrypt(mResponse, activity)
                            val jsonResponse = JSONObject(decryptData)
                            if (jsonResponse.getBoolean("status")) {
                                // A verified number is saved and flagged, then this screen
                                // finishes so Back does not return to it; an unverified number
                                // goes straight on to the OTP request.
                                if(jsonResponse.getBoolean("isVerify")) {
                                    prefenrencUtils.savePhoneNumber(bd.editTextPYTNumber.text.toString().trim())
                                    prefenrencUtils.putBoolean(prefenrencUtils.isVerifiedKey,true)
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            AllowContactScreen::class.java
                                        )
                                    )
                                    finish()
                                }else{
                                  getData()
                                }


                            } else {
                                // Server-side refusal: the decrypted "message" field is shown as
                                // the dialog text.
                                disableView()

                                val title = getString(R.string.something_wrong)
                                val msg = jsonResponse.getString("message")
                                showAlertDialog(title, msg)
                            }

                        } catch (e: Exception) {
                            // A reply that fails to decrypt or parse restores the submit button
                            // and says so.
                            disableView()
                            showAlertDialog(getString(R.string.something_wrong), getString(R.string.something_went_wrong))
                        }
                    } else {
                        disableView()

                        val title = getString(R.string.something_wrong)
                        val msg = getString(R.string.check_internet_try_later)
                        showAlertDialog(title, msg)
                    }
                }

                // Network failure only restores the button; no dialog is shown on this path.
                override fun onFailure(call: Call<String?>, t: Throwable) {
                    t.printStackTrace()
                    disableView()
                }
            })
        }
        else{
            disableView()
            val title = getString(R.string.something_wrong)
            val msg = getString(R.string.check_internet_try_later)
            showAlertDialog(title, msg)
        }
    }

    /**
     * Requests an OTP for the entered number; reached from signUp when the server reports the
     * number unverified, with the progress bar still showing.
     */
    fun getData()
    {
        if (cd.isConnected()) {
            enableView()
            bd.pb.setVisibility(VISIBLE)

            val jsonRequest = JSONObject()
            try {
                var sharedPrefdt = activity.getSharedPreferences("EASYMONEY", Context.MODE_PRIVATE)
                sharedPrefdt.edit()

                jsonRequest.put("userId", sharedPrefdt.getInt("regIDVdo",0))
                // This endpoint takes the number under "mobileNumber", while signUp sends it as
                // "phoneNumber".
                jsonRequest.put("mobileNumber",bd.editTextPYTNumber.text.toString().trim())

            } catch (e: JSONException) {
                e.printStackTrace()
                disableView()
            }

            var requestBody: RequestBody? = null
            try {
                requestBody = Crypto.encrypt(jsonRequest.toString(), this.activity)
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
            } catch (e: Exception) {
                e.printStackTrace()
                disableView()
            }

            call = mAPIService.sendOtp(requestBody)
            call!!.enqueue(object : Callback<String?> {
                override fun onResponse(call: Call<String?>, response: Response<String?>) {
                    if (response.code() == 200) {
                        val mResponse = response.body()!!
                        try {
                            var decryptData = Crypto.decrypt(mResponse, activity)
                            val jsonResponse = JSONObject(decryptData)
                            if (jsonResponse.getBoolean("status")) {
                                // getString throws if "sessionId" is absent, which lands in the
                                // catch below, so nothing is saved and no screen opens.
                                prefenrencUtils.putString(prefenrencUtils.sessionIdKey,jsonResponse.getString("sessionId"))

                                prefenrencUtils.savePhoneNumber(bd.editTextPYTNumber.text.toString().trim())
                                activity.startActivity(
                                    Intent(
                                        activity,
                                        VerifyOtpScreen::class.java
                                    )
                                )
                                // Finishing removes this screen from the back stack once
                                // VerifyOtpScreen is started.
                                finish()
                            } else {
                                disableView()

                                val title = getString(R.string.something_wrong)
                                val msg = jsonResponse.getString("message")
                                showAlertDialog(title, msg)
                            }

                        } catch (e: Exception) {
                            // A decrypt or parse failure shows a generic error; the button is
                            // restored by the line after the try.
                            showAlertDialog(getString(R.string.something_wrong), getString(R.string.something_went_wrong))
                        }
                        // Runs on every 200 reply, whether it succeeded, was refused or failed to
                        // parse, so the button returns in each case.
                        disableView()
                    } else {
                        disableView()

                        val title = getString(R.string.something_wrong)
                        val msg = getString(R.string.check_internet_try_later)
                        showAlertDialog(title, msg)
                    }
                }

                // Same as in signUp: the button returns and no message is shown.
                override fun onFailure(call: Call<String?>, t: Throwable) {
                    t.printStackTrace()
                    disableView()
                }
            })
        }
        else{
            disableView()
            val title = getString(R.string.something_wrong)
            val msg = getString(R.string.check_internet_try_later)
            showAlertDialog(title, msg)
        }
    }


    /**
     * Shows a single-button CommonDialog with the given title and message; the OK button only
     * dismisses it and the negative handler does nothing.
     */
    private fun showAlertDialog(title:String?,msg:String?)
    {
        val cdd = CommonDialog(activity, title, msg, null,getString(R.string.okay),true)
        cdd.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Taps outside do not close it, so the user has to press OK.
        cdd.setCanceledOnTouchOutside(false)
        cdd.listener = object : CommonDialog.ButtonListener {
            override fun onPositiveButtonClick() {
                cdd.dismiss()
            }

            override fun onNegativeButtonClick() {}
        }
        // A transparent window background leaves only the dialog's own layout visible.
        cdd.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // Replies can arrive after finish() has been called; showing a dialog on a finishing
        // activity would fail, so it is skipped then.
        if (!activity.isFinishing) {
            cdd.show()
        }
    }

}
