/*
 * Marks choices in a list. select turns one text view selected in R.color.selected, and unselect
 * resets every view in an array to R.color.textPrimary. select leaves the other entries alone, so
 * keeping a single choice means calling unselect on the group before select.
 */
package com.app.core.utils;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lanrenia.heloesolution.R;

/** Marks one entry of a list of choices as the chosen one. */
public final class SelectionUtils {
    private SelectionUtils() {
    }

    public static void select(TextView view, Context context) {
        view.setSelected(true);
        view.setTextColor(ContextCompat.getColor(context, R.color.selected));
    }

    public static void unselect(TextView[] views) {
        for (TextView view : views) {
            view.setSelected(false);
            // Each view's own context resolves the colour, so unselect needs no Context argument;
            // an empty array does nothing.
            view.setTextColor(ContextCompat.getColor(view.getContext(), R.color.textPrimary));
        }
    }
}
