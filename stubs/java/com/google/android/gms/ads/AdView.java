// Stand-in for AdMob's banner view type (AdMob is not served here); the app only holds a field of it.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
