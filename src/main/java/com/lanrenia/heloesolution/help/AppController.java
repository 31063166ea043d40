/*
 * The Application subclass that builds the app's shared services and implements the injector
 * interfaces that the Hilt_ base activities cast getApplication() to. preferenceUtils,
 * languageCommon and connectionDetector return a new object on every call, while apiInterface,
 * mainAppDatabase and appDatabase are created once under the instance lock and then reused. The
 * three inject methods hand method references to the members injectors, so the injectors receive
 * suppliers rather than ready-made objects.
 */
package com.lanrenia.heloesolution.help;

import android.app.Application;

import androidx.core.content.ContextCompat;

import com.app.core.utils.ConnectionDetector;
import com.app.core.utils.PreferenceUtils;
import com.lanrenia.heloesolution.R;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;
import com.lanrenia.heloesolution.erm.ermdb.AppDatabase;
import com.lanrenia.heloesolution.erm.ofers.InviteBonusActivity;
import com.lanrenia.heloesolution.erm.ofers.InviteBonusActivity_GeneratedInjector;
import com.lanrenia.heloesolution.erm.ofers.InviteBonusActivity_MembersInjector;
import com.lanrenia.heloesolution.erm.ofers.SignUpBnsActivity;
import com.lanrenia.heloesolution.erm.ofers.SignUpBnsActivity_GeneratedInjector;
import com.lanrenia.heloesolution.erm.ofers.SignUpBnsActivity_MembersInjector;
import com.lanrenia.heloesolution.erm.ofers.WeeklyOfersActivity;
import com.lanrenia.heloesolution.erm.ofers.WeeklyOfersActivity_GeneratedInjector;
import com.lanrenia.heloesolution.erm.ofers.WeeklyOfersActivity_MembersInjector;
import com.lanrenia.heloesolution.retrofit.ApiInterface;
import com.lanrenia.heloesolution.sdownloader.db.MainAppDatabase;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The application, and the app's injection component: it holds the shared objects and fills the
 * screens' injected fields (through the given members injectors where there are some).
 */
public class AppController extends Application implements WeeklyOfersActivity_GeneratedInjector,
        SignUpBnsActivity_GeneratedInjector, InviteBonusActivity_GeneratedInjector {
    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static AppController instance;
    private ApiInterface apiInterface;
    private MainAppDatabase mainAppDatabase;
    private AppDatabase appDatabase;

    public static synchronized AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * A new PreferenceUtils on each call, so each caller holds its own.
     */
    public PreferenceUtils preferenceUtils() {
        return new PreferenceUtils(this);
    }

    public LanguageCommon languageCommon() {
        return new LanguageCommon();
    }

    public ConnectionDetector connectionDetector() {
        return new ConnectionDetector(this);
    }

    /**
     * Builds the Retrofit service on the first call, with base_url, string bodies through
     * ScalarsConverterFactory and callbacks delivered on the main thread; later calls return the
     * same instance.
     */
    public synchronized ApiInterface apiInterface() {
        if (apiInterface == null) {
            // A base_url that has a path must end in a slash, or Retrofit's baseUrl throws
            // IllegalArgumentException.
            apiInterface = new Retrofit.Builder()
                    .baseUrl(getString(R.string.base_url))
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .callbackExecutor(ContextCompat.getMainExecutor(this))
                    .build()
                    .create(ApiInterface.class);
        }
        return apiInterface;
    }

    /**
     * Created once on the first call and then kept; synchronized so that two threads cannot each
     * build one.
     */
    public synchronized MainAppDatabase mainAppDatabase() {
        if (mainAppDatabase == null) mainAppDatabase = new MainAppDatabase(this);
        return mainAppDatabase;
    }

    /**
     * The same lazy, locked single instance as mainAppDatabase.
     */
    public synchronized AppDatabase appDatabase() {
        if (appDatabase == null) appDatabase = new AppDatabase(this);
        return appDatabase;
    }

    @Override
    public void injectWeeklyOfersActivity(WeeklyOfersActivity activity) {
        // Each injection builds a new members injector from method references, so the activity
        // gets its own PreferenceUtils and LanguageCommon objects.
        WeeklyOfersActivity_MembersInjector.create(this::preferenceUtils, this::languageCommon).injectMembers(activity);
    }

    @Override
    public void injectSignUpBnsActivity(SignUpBnsActivity activity) {
        SignUpBnsActivity_MembersInjector.create(this::preferenceUtils, this::languageCommon).injectMembers(activity);
    }

    @Override
    public void injectInviteBonusActivity(InviteBonusActivity activity) {
        InviteBonusActivity_MembersInjector.create(this::preferenceUtils, this::languageCommon).injectMembers(activity);
    }
}
