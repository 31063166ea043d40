/*
 * Inflates activity_send_otp_screen and keeps typed fields for its toolbar, content area, number
 * input, submit button, progress bar and ad views. The static inflate methods build the tree and
 * hand it to the private constructor, where each view is looked up once.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class ActivitySendOtpScreenBinding implements ViewBinding {
    private final View rootView;
    /**
     * toolbar and contentLayout are typed as plain View, so calling code needs a cast to use
     * anything more specific.
     */
    public final View toolbar;
    public final View contentLayout;
    public final EditText editTextPYTNumber;
    public final Button btnSubmit;
    public final ProgressBar pb;
    public final LinearLayout adViewLayout;
    public final ImageView adImageView;

    /**
     * A lookup yields null when the id is not in the inflated tree, and the final fields keep that
     * result.
     */
    private ActivitySendOtpScreenBinding(View root) {
        rootView = root;
        toolbar = root.findViewById(R.id.toolbar);
        contentLayout = root.findViewById(R.id.contentLayout);
        editTextPYTNumber = root.findViewById(R.id.editTextPYTNumber);
        btnSubmit = root.findViewById(R.id.btnSubmit);
        pb = root.findViewById(R.id.pb);
        adViewLayout = root.findViewById(R.id.adViewLayout);
        adImageView = root.findViewById(R.id.adImageView);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivitySendOtpScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySendOtpScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivitySendOtpScreenBinding(inflater.inflate(R.layout.activity_send_otp_screen, parent, attachToParent));
    }
}
