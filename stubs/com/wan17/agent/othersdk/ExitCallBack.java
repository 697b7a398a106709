/*
 * Stand-in for the wan17 channel SDK's exit callback (sign-in and billing service, not rebuilt
 * here).
 */
package com.wan17.agent.othersdk;

public interface ExitCallBack {
    void callback(boolean ok);
}
