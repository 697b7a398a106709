/*
 * Holds one login report from the SDK, with the outcome type that Wan17SDKController.loginback
 * chose from its status code. Only the session and account ids go into its JSON form.
 */
package com.sdk.wan17;

import com.sdk.ISdkLoginResult;
import com.sdk.SdkLoginResultType;

import org.json.JSONException;
import org.json.JSONObject;

public class Wan17SdkLoginResult implements ISdkLoginResult {
	
	public String sessionId;
	private String accountId;
	private String status;
	private String customString;
	
	private SdkLoginResultType sdkLoginResultType;
	
	public String getSessionId()  {  
		return sessionId;  
	} 
 
	public String getAccountId() {
		return accountId;
	}

	public String getStatus() {
		return status;
	}

	public String getCustomString() {
		return customString;
	}

	@Override
	public SdkLoginResultType getSdkLoginResultType() {
		return sdkLoginResultType;
	}
	
	public Wan17SdkLoginResult(String sessionid, 
			String accountid, 
			String status,
			String customstring, 
			SdkLoginResultType sdkLoginResultType) {
		this.sessionId = sessionid;
		this.accountId = accountid;
		this.status = status;
		this.customString = customstring;
		this.sdkLoginResultType = sdkLoginResultType;
	}
	
	@Override
	public String toJson() {
		// Android's JSONObject.put with a null value removes the key, so a null accountId gives
		// just {"sessionid":"..."}. The "{}" fallback is returned only when put throws
		// JSONException.
		try {
			JSONObject json = new JSONObject();
			json.put("sessionid", this.sessionId);
			json.put("accountid", this.accountId);
			return json.toString();
		} catch (JSONException ignored) {}
		return "{}";
	}
}
