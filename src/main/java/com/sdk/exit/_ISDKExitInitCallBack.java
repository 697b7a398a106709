/*
 * Exit setup result: two argument-free methods for success and failure.
 */
package com.sdk.exit;

public interface _ISDKExitInitCallBack {
	void onSuc();

	void onFail();
}
