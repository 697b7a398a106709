/*
 * User centre setup callback; success and failure carry no data.
 */
package com.sdk.usercenter;

public interface _ISDKUserCenterInitCallBack {
	void onSuc();

	void onFail();
}
