/*
 * Stand-in for the Unity engine's activity (host program, not rebuilt here): a plain Activity that
 * holds the player view its subclass creates.
 */
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
    protected UnityPlayer mUnityPlayer;
}
