/*
 * Binds fragment_down_bd: a RecyclerView plus the included empty-list layout. The include gets its
 * own LayoutNoDataBinding, so its message and retry button are reachable from here.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrenia.heloesolution.R;

public final class FragmentDownBdBinding extends ViewDataBinding {
    public final LayoutNoDataBinding includeNoDataLayout;
    public final RecyclerView recyclerView;

    private FragmentDownBdBinding(View root) {
        super(root);
        // LayoutNoDataBinding.bind casts the found view to LinearLayoutCompat, so the include with
        // this id must have that root type or this throws ClassCastException.
        includeNoDataLayout = LayoutNoDataBinding.bind(root.findViewById(R.id.includeNoDataLayout));
        recyclerView = root.findViewById(R.id.recyclerView);
    }

    public static FragmentDownBdBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentDownBdBinding(inflater.inflate(R.layout.fragment_down_bd, parent, attachToParent));
    }
}
