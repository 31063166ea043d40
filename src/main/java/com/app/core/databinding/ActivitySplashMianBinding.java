/*
 * Wraps the inflated activity_splash_mian layout without reading any child views, so getRoot is
 * the only access it gives. Create it through either static inflate method; the one-argument form
 * passes a null parent and no attach.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class ActivitySplashMianBinding implements ViewBinding {
    private final View rootView;

    private ActivitySplashMianBinding(View root) {
        rootView = root;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivitySplashMianBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashMianBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivitySplashMianBinding(inflater.inflate(R.layout.activity_splash_mian, parent, attachToParent));
    }
}
