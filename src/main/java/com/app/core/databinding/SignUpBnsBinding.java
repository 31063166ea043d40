/*
 * Binds the sign_up_bns layout. Either inflate overload builds the tree, and the constructor
 * caches six views by id, four images plus an ad container and an ad holder, next to the root that
 * getRoot returns.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class SignUpBnsBinding implements ViewBinding {
    private final View rootView;
    public final ImageView sgnOferText;
    public final ImageView clktendmd;
    public final ImageView getNow;
    public final ImageView minTxt;
    public final LinearLayout adView;
    public final ImageView adHolder;

    private SignUpBnsBinding(View root) {
        rootView = root;
        sgnOferText = root.findViewById(R.id.sgnOferText);
        clktendmd = root.findViewById(R.id.clktendmd);
        getNow = root.findViewById(R.id.getNow);
        minTxt = root.findViewById(R.id.minTxt);
        adView = root.findViewById(R.id.adView);
        adHolder = root.findViewById(R.id.adHolder);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller must add getRoot() to a container. With
     * attachToParent true in the other overload, rootView would be the parent instead.
     */
    public static SignUpBnsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignUpBnsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SignUpBnsBinding(inflater.inflate(R.layout.sign_up_bns, parent, attachToParent));
    }
}
