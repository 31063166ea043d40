/*
 * Binds the invite_bonus layout as a ViewBinding. Either inflate overload builds the tree, and the
 * constructor caches ten child views by id next to the root that getRoot returns. The one-argument
 * overload gives a detached tree that the caller attaches through getRoot().
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class InviteBonusBinding implements ViewBinding {
    private final View rootView;
    public final ImageView ivInviteFriend;
    public final ImageView ivInviteNow;
    public final ImageView ivWeeklyOffer;
    public final ImageView ivErnCash;
    public final ImageView ivGroupOne;
    public final ImageView ivGroupTwo;
    public final ImageView ivHelloUserCounter;
    public final ImageView ivDiamondWillBe;
    public final LinearLayout adView;
    public final ImageView adHolder;

    /**
     * root is whatever inflate returned. With attachToParent true, LayoutInflater returns the
     * parent instead of the layout's own root, so rootView is the parent and the lookups search
     * the whole parent.
     */
    private InviteBonusBinding(View root) {
        rootView = root;
        ivInviteFriend = root.findViewById(R.id.ivInviteFriend);
        ivInviteNow = root.findViewById(R.id.ivInviteNow);
        ivWeeklyOffer = root.findViewById(R.id.ivWeeklyOffer);
        ivErnCash = root.findViewById(R.id.ivErnCash);
        ivGroupOne = root.findViewById(R.id.ivGroupOne);
        ivGroupTwo = root.findViewById(R.id.ivGroupTwo);
        ivHelloUserCounter = root.findViewById(R.id.ivHelloUserCounter);
        ivDiamondWillBe = root.findViewById(R.id.ivDiamondWillBe);
        adView = root.findViewById(R.id.adView);
        adHolder = root.findViewById(R.id.adHolder);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * A null parent leaves the layout root's layout_ attributes unresolved until the caller adds
     * the view to a container.
     */
    public static InviteBonusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InviteBonusBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new InviteBonusBinding(inflater.inflate(R.layout.invite_bonus, parent, attachToParent));
    }
}
