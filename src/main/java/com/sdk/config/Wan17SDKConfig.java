/*
 * Compile-time constants for the payment callback URL and the SDK identifiers; SDKLoginMgr passes
 * GAMEID to its login success callback.
 */
package com.sdk.config;

public class Wan17SDKConfig {

	public static final String PAY_CALLBACK_URL = "http://payment.example/sdk/notify";
	public static final String CPID = "YOUR_CPID";
	public static final String GAMEID = "YOUR_GAMEID";
	public static final String GAMENAME = "zjxjl";
	public static final String GKID = "YOUR_GKID";
}
