/*
 * Inflates the activity_erm_home_screen layout and keeps typed references to its ten buttons, so
 * callers reach them as fields instead of repeated lookups. A caller uses one of the static
 * inflate methods, which builds the view tree and passes it to the private constructor; getRoot
 * then returns that tree for use as the content view.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class ActivityErmHomeScreenBinding implements ViewBinding {
    private final View rootView;
    public final Button btnRedeem;
    public final Button btnHistory;
    public final Button btnInvite;
    public final Button btnRecordVideo;
    public final Button btnCreate;
    public final Button btnDiamonds;
    public final Button btnEarningInfo;
    public final Button btnWeeklyOffer;
    public final Button btnCreateRules;
    public final Button btnUploadRules;

    /**
     * Each field is looked up once here and never reassigned. findViewById returns null when the
     * id is absent from the tree, so a field can be null if the layout lacks that id.
     */
    private ActivityErmHomeScreenBinding(View root) {
        rootView = root;
        btnRedeem = root.findViewById(R.id.btnRedeem);
        btnHistory = root.findViewById(R.id.btnHistory);
        btnInvite = root.findViewById(R.id.btnInvite);
        btnRecordVideo = root.findViewById(R.id.btnRecordVideo);
        btnCreate = root.findViewById(R.id.btnCreate);
        btnDiamonds = root.findViewById(R.id.btnDiamonds);
        btnEarningInfo = root.findViewById(R.id.btnEarningInfo);
        btnWeeklyOffer = root.findViewById(R.id.btnWeeklyOffer);
        btnCreateRules = root.findViewById(R.id.btnCreateRules);
        btnUploadRules = root.findViewById(R.id.btnUploadRules);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityErmHomeScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityErmHomeScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityErmHomeScreenBinding(inflater.inflate(R.layout.activity_erm_home_screen, parent, attachToParent));
    }
}
