/*
 * Stand-in for the wan17 channel SDK's result callbacks (sign-in and billing service, not rebuilt
 * here).
 */
package com.wan17.agent.aidl;

public interface SdkCallBack {
    void queryback(String appid, String notifyurl, String callbackinfo, String sign);

    void initback(String statusCode);

    void loginback(String sessionid, String accountid, String status, String customstring);

    void payback(String statusmsg, String status, String sum, String chargetype, String customorderid, String customstring);
}
