/*
 * Sets the preferences, the API service and both databases of SplashActivity from AppController,
 * then runs BaseActivity.onCreate so that observeViewModel finds them set.
 */
package com.lanrenia.heloesolution.sdownloader;

import android.os.Bundle;

import com.lanrenia.heloesolution.help.AppController;

/** Fills SplashActivity's injected fields from the application component before its views are built. */
public abstract class Hilt_SplashActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        SplashActivity activity = (SplashActivity) this;
        AppController app = (AppController) getApplication();
        activity.prefenrencUtils = app.preferenceUtils();
        activity.mAPIService = app.apiInterface();
        // Both databases are the controller's cached single instances, created on first request.
        activity.myAppDB = app.mainAppDatabase();
        activity.ermAppDB = app.appDatabase();
        super.onCreate(savedInstanceState);
    }
}
