/*
 * Stand-in for the Unity engine's player view (host program, not rebuilt here). It is a plain
 * FrameLayout that shows nothing; UnitySendMessage logs each message under the tag "Unity" instead
 * of handing it to the game's scripts.
 */
package com.unity3d.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {
    public static final String LOG_TAG = "Unity";

    private final Bundle settings = new Bundle();

    public UnityPlayer(Context context) {
        super(context);
    }

    public Bundle getSettings() {
        return settings;
    }

    public View getView() {
        return this;
    }

    public void configurationChanged(Configuration newConfig) {
    }

    /** Logged as "gameObject.method message". */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i(LOG_TAG, gameObject + "." + method + " " + message);
    }
}
