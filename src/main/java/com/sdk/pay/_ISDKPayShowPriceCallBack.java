/*
 * Success delivers the price as text; failure carries nothing.
 */
package com.sdk.pay;

/**
 * SDK显示价格回调
 */
public interface _ISDKPayShowPriceCallBack {
	void onSuc(String data);

	void onFail();
}
