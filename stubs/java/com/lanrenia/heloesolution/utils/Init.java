// Stand-in: the key holder of the app's URL decoder is not in the source and is not rebuilt; it
// holds no key.
package com.lanrenia.heloesolution.utils;

import android.content.Context;

public class Init {
    public Init(Context context) {
    }

    public String getKey() {
        return null;
    }
}
