/*
 * Receives login results from SDKLoginMgr: success details or a failure tip.
 */
package com.sdk.login;

public interface _ISDKLoginCallBack {
	/**
	 * 登录成功回调
	 */
	public void onSuc(int _loginType, String _username, String _userpwd, String _sign);

	/**
	 * 登录失败回调
	 */
	public void onFail(String tips);
}
