/*
 * Fills the four injected fields of ErmRdmHistoryScreen from AppController, then calls
 * BaseActivity.onCreate, which inflates the binding and runs observeViewModel with those fields
 * set.
 */
package com.lanrenia.heloesolution.erm.rdm;

import android.os.Bundle;

import com.lanrenia.heloesolution.help.AppController;
import com.lanrenia.heloesolution.sdownloader.BaseActivity;

/** Fills ErmRdmHistoryScreen's injected fields from the application component before its views are built. */
public abstract class Hilt_ErmRdmHistoryScreen extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ErmRdmHistoryScreen screen = (ErmRdmHistoryScreen) this;
        AppController app = (AppController) getApplication();
        screen.prefenrencUtils = app.preferenceUtils();
        screen.languageCommon = app.languageCommon();
        screen.mAPIService = app.apiInterface();
        screen.cd = app.connectionDetector();
        // Must stay last, or observeViewModel would run before the assignments above.
        super.onCreate(savedInstanceState);
    }
}
