// Stand-in for the app's AdMob interstitial manager (AdMob is not served here): no ad is ever
// loaded or shown; a show call goes straight to the close listener.
package com.app.core.ads.manager;

import android.app.Activity;

import com.app.core.ads.listener.AdmobCloseListener;

public class AdmobAdManager {
    public static void loadAd(Activity activity) {
    }

    public void showAd(Activity activity, AdmobCloseListener listener, String adUnitId) {
        listener.setAdmobCloseEvent();
    }

    public void showInterstitialAd(Activity activity, AdmobCloseListener listener, String adUnitId) {
        showAd(activity, listener, adUnitId);
    }
}
