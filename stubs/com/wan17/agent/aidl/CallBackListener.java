/*
 * Stand-in for the wan17 channel SDK's launch callback (sign-in and billing service, not rebuilt
 * here).
 */
package com.wan17.agent.aidl;

public interface CallBackListener {
    void callback(int initcode, boolean hasbox);
}
