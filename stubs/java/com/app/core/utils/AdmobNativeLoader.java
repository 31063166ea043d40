// Stand-in for the app's AdMob native and banner loader (AdMob is not served here): no ad is
// loaded; a banner's container stays hidden and its listener hears at once that the ad is done.
package com.app.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.app.core.ads.listener.AdmobCloseListener;

public class AdmobNativeLoader {
    public void loadAd(Activity activity, String adUnitId, ViewGroup container) {
    }

    public void showBanner(Context context, AdmobCloseListener listener, String bannerId, ViewGroup adView,
                           View placeholder) {
        adView.setVisibility(View.GONE);
        listener.setAdmobCloseEvent();
    }
}
