/*
 * Success-or-failure callback with no arguments, for a permission check.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsDangerCallBack {
    void onSuc();

    void onFail();
}
