/*
 * Stand-in for the wan17 channel SDK (sign-in and billing service, not rebuilt here). It answers
 * through the callbacks it was given, on the calling thread: launch reports init code 0 and no exit
 * box, init succeeds, login answers "not signed in" unless a test's own call or the start's
 * "account" step has set an account, pay answers "unpaid" unless a test's own call has set a paid
 * answer, and the exit box is always declined. The lifecycle
 * calls and outInGame only log what they got, under the tag "wan17".
 */
package com.wan17.agent.aidl;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.wan17.agent.othersdk.ExitCallBack;

public class YqwSdk {
    public static final String LOG_TAG = "wan17";

    private static YqwSdk instance;

    private final Activity activity;
    private SdkCallBack callBack;
    private String loginStatus = "1";
    private String sessionId = "";
    private String accountId = "";
    private boolean paid = false;

    private YqwSdk(Activity activity) {
        this.activity = activity;
    }

    /** One SDK session per activity: a new activity starts signed out and unpaid. */
    public static YqwSdk getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new YqwSdk(activity);
        }
        return instance;
    }

    /**
     * For tests, and the start's "account" step: the next logins answer this status ("0" signed in,
     * "2" logout) and account.
     */
    public void setTestLogin(String status, String sessionId, String accountId) {
        this.loginStatus = status;
        this.sessionId = sessionId;
        this.accountId = accountId;
    }

    /** For tests: the next payments answer paid. */
    public void setTestPaid(boolean paid) {
        this.paid = paid;
    }

    public void setDebug(boolean debug) {
        log("setDebug " + debug);
    }

    public void callBack(SdkCallBack callBack, String appKey) {
        this.callBack = callBack;
    }

    public void outInitLaunch(Activity activity, boolean isLandscape, CallBackListener listener) {
        listener.callback(0, false);
    }

    public void init(String appId, String channelId, String appKey, String gameName) {
        log("init " + gameName);
        callBack.initback("0");
    }

    public void login(Activity activity, String customString, String appKey) {
        log("login " + customString);
        if ("1".equals(loginStatus)) {
            callBack.loginback("", "", "1", customString);
        } else {
            callBack.loginback(sessionId, accountId, loginStatus, customString);
        }
    }

    public void pay(Activity activity, String customOrderId, String callbackUrl, String sum, String desc,
                    String customString, String appKey) {
        log("pay orderId=" + customOrderId + " sum=" + sum + " desc=" + desc + " callbackUrl=" + callbackUrl);
        callBack.payback(paid ? "paid" : "unpaid", paid ? "0" : "1", sum, "", customOrderId, customString);
    }

    public void outQuitCallBack(Activity activity, ExitCallBack exitCallBack) {
        exitCallBack.callback(false);
    }

    public void outQuit(Activity activity) {
        log("outQuit");
    }

    public void outInGame(String userInfo) {
        log("outInGame " + userInfo);
    }

    public void outOnCreate(Activity activity) {
        log("outOnCreate");
    }

    public void outOnStart(Activity activity) {
        log("outOnStart");
    }

    public void outRestart(Activity activity) {
        log("outRestart");
    }

    public void outOnResume(Activity activity) {
        log("outOnResume");
    }

    public void outOnPause(Activity activity) {
        log("outOnPause");
    }

    public void outOnStop(Activity activity) {
        log("outOnStop");
    }

    public void outDestroy(Activity activity) {
        log("outDestroy");
    }

    public void outNewIntent(Activity activity, Intent intent) {
        log("outNewIntent");
    }

    public void outActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        log("outActivityResult " + requestCode);
    }

    private static void log(String message) {
        Log.i(LOG_TAG, message);
    }
}
