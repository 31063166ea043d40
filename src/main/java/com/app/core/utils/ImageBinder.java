/*
 * Static view helpers: bind sets a drawable resource on an image view, and getThemeColor resolves
 * a theme attribute, following references because resolveRefs is true.
 */
package com.app.core.utils;

import android.content.Context;
import android.util.TypedValue;
import android.widget.ImageView;

public final class ImageBinder {
    private ImageBinder() {
    }

    public static void bind(ImageView imageView, int drawableRes) {
        imageView.setImageResource(drawableRes);
    }

    /** The colour the current theme gives the attribute. */
    public static int getThemeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        // data holds a colour only when the attribute resolves to one; an attribute the theme
        // lacks leaves it 0.
        return value.data;
    }
}
