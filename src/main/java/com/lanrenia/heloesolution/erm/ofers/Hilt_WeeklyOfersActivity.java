package com.lanrenia.heloesolution.erm.ofers;

import android.os.Bundle;

import com.lanrenia.heloesolution.sdownloader.BaseActivity;

/** Has the application component inject WeeklyOfersActivity before its views are built. */
public abstract class Hilt_WeeklyOfersActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((WeeklyOfersActivity_GeneratedInjector) getApplication()).injectWeeklyOfersActivity((WeeklyOfersActivity) this);
        super.onCreate(savedInstanceState);
    }
}
