package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

/**
 * Inflates activity_erm_rdm_history and exposes its swipe refresh container, progress bar, list,
 * ad area and two nested bindings, one for the app bar and one for the no-data view. The static
 * inflate methods create it, and the private constructor runs each lookup once on the inflated
 * tree.
 */
public final class ActivityErmRdmHistoryBinding implements ViewBinding {
    private final View rootView;
    public final SwipeRefreshLayout swipeRefresh;
    public final ProgressBar pb;
    public final RecyclerView rcvRdmHistory;
    public final LinearLayout adView;
    public final ImageView adPlaceholder;
    public final LayoutHistoryAppbarBinding abpr;
    public final LayoutNoDataBinding includeNoDataLayout;

    private ActivityErmRdmHistoryBinding(View root) {
        rootView = root;
        swipeRefresh = root.findViewById(R.id.swipeRefresh);
        pb = root.findViewById(R.id.pb);
        rcvRdmHistory = root.findViewById(R.id.rcvRdmHistory);
        adView = root.findViewById(R.id.adView);
        adPlaceholder = root.findViewById(R.id.adPlaceholder);
        // Both included layouts are found by id in this tree and wrapped through their own bind
        // methods, so their inner views are reached through abpr and includeNoDataLayout.
        abpr = LayoutHistoryAppbarBinding.bind(root.findViewById(R.id.abpr));
        includeNoDataLayout = LayoutNoDataBinding.bind(root.findViewById(R.id.includeNoDataLayout));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent with no attach means the new tree is not added to any view group.
     */
    public static ActivityErmRdmHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityErmRdmHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityErmRdmHistoryBinding(inflater.inflate(R.layout.activity_erm_rdm_history, parent, attachToParent));
    }
}
