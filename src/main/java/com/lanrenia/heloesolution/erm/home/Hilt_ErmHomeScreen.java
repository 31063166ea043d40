package com.lanrenia.heloesolution.erm.home;

import android.os.Bundle;

import com.lanrenia.heloesolution.help.AppController;
import com.lanrenia.heloesolution.sdownloader.BaseActivity;

/** Fills ErmHomeScreen's injected fields from the application component before its views are built. */
public abstract class Hilt_ErmHomeScreen extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ErmHomeScreen screen = (ErmHomeScreen) this;
        AppController app = (AppController) getApplication();
        screen.prefenrencUtils = app.preferenceUtils();
        screen.languageCommon = app.languageCommon();
        super.onCreate(savedInstanceState);
    }
}
