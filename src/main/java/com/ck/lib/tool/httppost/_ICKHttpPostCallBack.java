/*
 * Callback for an HTTP POST: response body on success, an integer code on failure.
 */
package com.ck.lib.tool.httppost;

public interface _ICKHttpPostCallBack {
    void onSuc(String _response);

    void onFaile(int _errorCode);
}
