/*
 * Writes a message to logcat at debug level under the "DebugLog" tag.
 */
package com.debug.core;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
