/*
 * Writes the text at info level under the given tag through Log.i.
 */
package com.example.administrator.hefenqiad.util;

import android.util.Log;

public class Logger {
    public static void logInfo(String tag, String text) {
        Log.i(tag, text);
    }
}
