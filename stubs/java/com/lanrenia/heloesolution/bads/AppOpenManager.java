// Stand-in for the app-open ad manager (AdMob is not served here): it fetches nothing.
package com.lanrenia.heloesolution.bads;

import android.app.Application;

public class AppOpenManager {
    public AppOpenManager(Application application) {
    }

    public void fetchAd() {
    }
}
