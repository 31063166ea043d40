/*
 * Gives typed access to the empty-list view's message text and retry button. bind casts the given
 * view to LinearLayoutCompat and uses it both as the root and as the scope for the two lookups.
 */
package com.app.core.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.lanrenia.heloesolution.R;

/** Binding of layout_no_data, the empty-list view that screens include. */
public final class LayoutNoDataBinding implements ViewBinding {
    public final LinearLayoutCompat llNodata;
    public final TextView nodata;
    public final Button btnTryagain;

    private LayoutNoDataBinding(LinearLayoutCompat root) {
        llNodata = root;
        nodata = root.findViewById(R.id.nodata);
        btnTryagain = root.findViewById(R.id.btnTryagain);
    }

    @Override
    public View getRoot() {
        return llNodata;
    }

    /**
     * A view of another type throws ClassCastException here, and a null view fails in the
     * constructor on findViewById.
     */
    public static LayoutNoDataBinding bind(View root) {
        return new LayoutNoDataBinding((LinearLayoutCompat) root);
    }
}
