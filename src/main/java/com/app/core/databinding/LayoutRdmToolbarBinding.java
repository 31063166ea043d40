/*
 * Binds a toolbar that is already inflated. bind keeps the given view as root and looks up its
 * header, back icon and title image by id. No layout is inflated here, so ids missing from that
 * view leave their fields null.
 */
package com.app.core.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class LayoutRdmToolbarBinding implements ViewBinding {
    private final View rootView;
    public final View header;
    public final ImageView ivBack;
    public final ImageView ivTitle;

    private LayoutRdmToolbarBinding(View root) {
        rootView = root;
        header = root.findViewById(R.id.header);
        ivBack = root.findViewById(R.id.ivBack);
        ivTitle = root.findViewById(R.id.ivTitle);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static LayoutRdmToolbarBinding bind(View root) {
        return new LayoutRdmToolbarBinding(root);
    }
}
