/*
 * Result of setting up the update check, success or failure only.
 */
package com.sdk.checkupdate;

public interface _ISDKCheckUpdateInitCallBack {
	void onSuc();

	void onFail();
}
