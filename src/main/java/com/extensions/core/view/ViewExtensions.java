package com.extensions.core.view;

import android.view.View;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** The text as a whole number, 0 when it is not one. */
    public static int toInt(CharSequence text) {
        try {
            return Integer.parseInt(text.toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
