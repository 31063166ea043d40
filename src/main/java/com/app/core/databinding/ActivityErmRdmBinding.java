package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

/**
 * Inflates activity_erm_rdm and holds typed references to its views: diamond and history images,
 * five numbered amount options each with a currency image and amount text, an amount input, a
 * continue button, a progress bar, an ad area and a nested toolbar binding. Only the static
 * inflate methods create it; they pass the inflated tree to the private constructor, which does
 * all lookups once. getRoot returns that tree for use as the content view.
 */
public final class ActivityErmRdmBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivTotalDiamondEarn;
    public final ImageView ivDiamondMsg;
    public final ImageView ivHistory;
    public final ImageView ivPaytmWithdraw;
    public final ImageView ivErmAmount;
    /**
     * The five amount options are held as plain View, so only View methods are available on them
     * without a cast. They share the suffix numbers 1 to 5 with the ivCurrency and tvAmount
     * fields.
     */
    public final View amountOption1;
    public final View amountOption2;
    public final View amountOption3;
    public final View amountOption4;
    public final View amountOption5;
    public final ImageView ivCurrency1;
    public final ImageView ivCurrency2;
    public final ImageView ivCurrency3;
    public final ImageView ivCurrency4;
    public final ImageView ivCurrency5;
    public final TextView tvAmount1;
    public final TextView tvAmount2;
    public final TextView tvAmount3;
    public final TextView tvAmount4;
    public final TextView tvAmount5;
    public final TextView tvTotalDiamond;
    public final EditText edtAmount;
    public final Button btnContinue;
    public final ProgressBar pb;
    public final View rlAdView;
    public final LinearLayout adViewLayout;
    public final ImageView ivAdPlaceholder;
    public final LayoutRdmToolbarBinding toolbar;

    private ActivityErmRdmBinding(View root) {
        rootView = root;
        ivTotalDiamondEarn = root.findViewById(R.id.ivTotalDiamondEarn);
        ivDiamondMsg = root.findViewById(R.id.ivDiamondMsg);
        ivHistory = root.findViewById(R.id.ivHistory);
        ivPaytmWithdraw = root.findViewById(R.id.ivPaytmWithdraw);
        ivErmAmount = root.findViewById(R.id.ivErmAmount);
        amountOption1 = root.findViewById(R.id.amountOption1);
        amountOption2 = root.findViewById(R.id.amountOption2);
        amountOption3 = root.findViewById(R.id.amountOption3);
        amountOption4 = root.findViewById(R.id.amountOption4);
        amountOption5 = root.findViewById(R.id.amountOption5);
        ivCurrency1 = root.findViewById(R.id.ivCurrency1);
        ivCurrency2 = root.findViewById(R.id.ivCurrency2);
        ivCurrency3 = root.findViewById(R.id.ivCurrency3);
        ivCurrency4 = root.findViewById(R.id.ivCurrency4);
        ivCurrency5 = root.findViewById(R.id.ivCurrency5);
        tvAmount1 = root.findViewById(R.id.tvAmount1);
        tvAmount2 = root.findViewById(R.id.tvAmount2);
        tvAmount3 = root.findViewById(R.id.tvAmount3);
        tvAmount4 = root.findViewById(R.id.tvAmount4);
        tvAmount5 = root.findViewById(R.id.tvAmount5);
        tvTotalDiamond = root.findViewById(R.id.tvTotalDiamond);
        edtAmount = root.findViewById(R.id.edtAmount);
        btnContinue = root.findViewById(R.id.btnContinue);
        pb = root.findViewById(R.id.pb);
        rlAdView = root.findViewById(R.id.rlAdView);
        adViewLayout = root.findViewById(R.id.adViewLayout);
        ivAdPlaceholder = root.findViewById(R.id.ivAdPlaceholder);
        // The toolbar view is found in this tree first and then passed to
        // LayoutRdmToolbarBinding.bind, so its inner views are reached through a second binding
        // rather than through fields of this class.
        toolbar = LayoutRdmToolbarBinding.bind(root.findViewById(R.id.toolbar));
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityErmRdmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, LayoutInflater.inflate returns parent rather than the inflated
     * layout. In that case rootView and every lookup in the constructor use parent and its whole
     * tree.
     */
    public static ActivityErmRdmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityErmRdmBinding(inflater.inflate(R.layout.activity_erm_rdm, parent, attachToParent));
    }
}
