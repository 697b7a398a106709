package com.sdk;

import android.util.Log;

/**
 * SDK log under the tag "CYS-SDK". A null message is logged as "null".
 */
public class CysSDKLog {
    private static final String TAG = "CYS-SDK";

    public static void Info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void Warnning(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void Error(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
