package com.lanrenia.heloesolution.erm.ofers;

import android.os.Bundle;

import com.lanrenia.heloesolution.sdownloader.BaseActivity;

/** Has the application component inject InviteBonusActivity before its views are built. */
public abstract class Hilt_InviteBonusActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((InviteBonusActivity_GeneratedInjector) getApplication()).injectInviteBonusActivity((InviteBonusActivity) this);
        super.onCreate(savedInstanceState);
    }
}
