/*
 * Result of a permission request, reported as success or failure without details.
 */
package com.ck.lib.tool.permissions;

public interface _ICKPermissionsCallBack {
    void onSuc();

    void onFail();
}
