/*
 * Inflates activity_main_activitys and holds the drawer plus seven navigation text views, giving
 * typed fields for the drawer menu entries. Instances come only from the static inflate methods,
 * which pass the inflated tree to the private constructor for one-time lookups; getRoot returns
 * that tree.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import com.lanrenia.heloesolution.R;

public final class ActivityMainActivitysBinding implements ViewBinding {
    private final View rootView;
    public final DrawerLayout drawer;
    public final TextView navMyDownloads;
    public final TextView navNotifications;
    public final TextView navAboutUs;
    public final TextView navHelp;
    public final TextView navComingSoon;
    public final TextView navPrivacy;
    public final TextView navSignOut;

    private ActivityMainActivitysBinding(View root) {
        rootView = root;
        drawer = root.findViewById(R.id.drawer);
        navMyDownloads = root.findViewById(R.id.navMyDownloads);
        navNotifications = root.findViewById(R.id.navNotifications);
        navAboutUs = root.findViewById(R.id.navAboutUs);
        navHelp = root.findViewById(R.id.navHelp);
        navComingSoon = root.findViewById(R.id.navComingSoon);
        navPrivacy = root.findViewById(R.id.navPrivacy);
        navSignOut = root.findViewById(R.id.navSignOut);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static ActivityMainActivitysBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, inflate returns parent instead of the new layout, so getRoot and
     * the lookups then refer to parent. With it false, the inflated layout itself is kept.
     */
    public static ActivityMainActivitysBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new ActivityMainActivitysBinding(inflater.inflate(R.layout.activity_main_activitys, parent, attachToParent));
    }
}
