/*
 * Callback for an HTTP GET: response text on success, an integer code otherwise.
 */
package com.ck.lib.tool.httpget;

public interface _ICKHttpGetCallBack {
    void onSuc(String _response);

    void onFaile(int _errorCode);
}
