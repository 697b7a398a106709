/*
 * Permission outcome callback: one method per result, both argument-free.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsSystemCallBack {
    void onSuc();

    void onFail();
}
