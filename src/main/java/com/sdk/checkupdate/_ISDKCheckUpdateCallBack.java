/*
 * Update check result callback; neither outcome carries any data.
 */
package com.sdk.checkupdate;

public interface _ISDKCheckUpdateCallBack {
	void onSuc();

	void onFail();
}
