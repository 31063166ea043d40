/*
 * Binds a history app bar that is already inflated. bind keeps the given view as root and finds
 * the bar, back icon, title image and sort-by text inside it.
 */
package com.app.core.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class LayoutHistoryAppbarBinding implements ViewBinding {
    private final View rootView;
    public final View appBar;
    public final ImageView ivBack;
    public final ImageView ivTitle;
    public final TextView sortBy;

    /**
     * Nothing is inflated here, so any id missing from root leaves its field null.
     */
    private LayoutHistoryAppbarBinding(View root) {
        rootView = root;
        appBar = root.findViewById(R.id.appBar);
        ivBack = root.findViewById(R.id.ivBack);
        ivTitle = root.findViewById(R.id.ivTitle);
        sortBy = root.findViewById(R.id.sortBy);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutHistoryAppbarBinding bind(View root) {
        return new LayoutHistoryAppbarBinding(root);
    }
}
