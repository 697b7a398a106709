/*
 * Stand-in for the wan17 channel SDK's Application class (sign-in and billing service, not rebuilt
 * here): a plain Application.
 */
package com.wan17.agent.sdk;

import android.app.Application;

public class MyApplication extends Application {
}
