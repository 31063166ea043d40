/*
 * Assigns prefenrencUtils, mAPIService and cd to SendOtpScreen from AppController, then calls
 * BaseActivity.onCreate, so that observeViewModel already finds them set.
 */
package com.lanrenia.heloesolution.erm.loginm;

import android.os.Bundle;

import com.lanrenia.heloesolution.help.AppController;
import com.lanrenia.heloesolution.sdownloader.BaseActivity;

/** Fills SendOtpScreen's injected fields from the application component before its views are built. */
public abstract class Hilt_SendOtpScreen extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SendOtpScreen screen = (SendOtpScreen) this;
        // The application must be an AppController, or this cast throws ClassCastException.
        AppController app = (AppController) getApplication();
        screen.prefenrencUtils = app.preferenceUtils();
        // A shared service: apiInterface returns one cached Retrofit service, while
        // prefenrencUtils and cd are new objects on every call.
        screen.mAPIService = app.apiInterface();
        screen.cd = app.connectionDetector();
        super.onCreate(savedInstanceState);
    }
}
