package com.lanrenia.heloesolution.erm.ofers;

import android.os.Bundle;

import com.lanrenia.heloesolution.sdownloader.BaseActivity;

/** Has the application component inject SignUpBnsActivity before its views are built. */
public abstract class Hilt_SignUpBnsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((SignUpBnsActivity_GeneratedInjector) getApplication()).injectSignUpBnsActivity((SignUpBnsActivity) this);
        super.onCreate(savedInstanceState);
    }
}
