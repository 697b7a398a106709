/*
 * Sets up process-wide state before any activity runs. It wraps the default uncaught-exception
 * handler so each crash is first logged as a warning. It also gives the ad, login and user-center
 * managers the application at start-up.
 */
package com.privotro.activity;

import android.content.Context;

import com.sdk.CysSDKLog;
import com.sdk.ad.SDKADMgr;
import com.sdk.login.SDKLoginMgr;
import com.sdk.usercenter.SDKUserCenterMgr;
import com.wan17.agent.sdk.MyApplication;

public class PrivoTroApplication extends MyApplication {
    @Override
    public void onCreate() {
        super.onCreate();

        CysSDKLog.Info("onCreate");

        // 未捕获的异常先记录警告日志
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The old handler is read before it is replaced, so it still gets each crash after
        // logging. If none was set, the crash is only logged.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {

            // Logs the exception, then hands it to the previous default handler, which ends the
            // app and reports the crash.
            @Override
            public void uncaughtException(Thread thread, Throwable ex) {
                CysSDKLog.Warnning(ex.toString());
                if (null != previousHandler) {
                    previousHandler.uncaughtException(thread, ex);
                }
            }
        });

        SDKADMgr.getinstance().applicationOnCreate(this);
        SDKLoginMgr.getInstance().applicationOnCreate(this);
        SDKUserCenterMgr.getInstance().applicationOnCreate(this);
    }

    @Override
    public void attachBaseContext(Context base) {

        CysSDKLog.Info("attachBaseContext");

        // If the parent's attachBaseContext throws, the error is only logged and start-up goes on.
        try {
            super.attachBaseContext(base);
        } catch (Throwable throwable) {
            CysSDKLog.Error(throwable.getMessage());
        }
    }
}
