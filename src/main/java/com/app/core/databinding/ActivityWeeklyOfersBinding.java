/*
 * Lets the weekly-offers screen reach its views without repeated lookups. inflate builds the
 * activity_weekly_ofers tree, and the private constructor finds each view by id once and keeps it
 * in a final field.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;
import com.lanrenia.heloesolution.R;

public final class ActivityWeeklyOfersBinding extends ViewDataBinding {
    public final ImageView ernAtHome;
    public final ImageView dailyRs;
    public final ImageView ernWekOfer;
    public final ImageView btnSignBns;
    public final ImageView btnInvBns;
    public final ImageView btnAffBns;
    public final LinearLayout adView;
    public final ImageView adLayout;

    /**
     * A field is null when the tree has no view with that id, because findViewById returns null.
     * adView is a LinearLayout container, while adLayout is an ImageView.
     */
    private ActivityWeeklyOfersBinding(View root) {
        super(root);
        ernAtHome = root.findViewById(R.id.ernAtHome);
        dailyRs = root.findViewById(R.id.dailyRs);
        ernWekOfer = root.findViewById(R.id.ernWekOfer);
        btnSignBns = root.findViewById(R.id.btnSignBns);
        btnInvBns = root.findViewById(R.id.btnInvBns);
        btnAffBns = root.findViewById(R.id.btnAffBns);
        adView = root.findViewById(R.id.adView);
        adLayout = root.findViewById(R.id.adLayout);
    }

    public static ActivityWeeklyOfersBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityWeeklyOfersBinding(inflater.inflate(R.layout.activity_weekly_ofers, parent, attachToParent));
    }
}
