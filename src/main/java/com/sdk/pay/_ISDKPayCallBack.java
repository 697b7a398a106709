/*
 * Both outcomes pass a string, so a failure can still name its order.
 */
package com.sdk.pay;

/**
 * 充值结果回调，参数为游戏订单号
 */
public interface _ISDKPayCallBack {
	void onSuc(String data);

	void onFail(String data);
}
