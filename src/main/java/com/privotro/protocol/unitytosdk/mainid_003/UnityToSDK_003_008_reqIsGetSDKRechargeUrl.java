/*
 * Answers Unity's query on whether the SDK's recharge callback address is needed, committing a
 * JSON reply built from SDKPayMgr whenever both inputs are non-null.
 */
package com.privotro.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_008_reqIsGetSDKRechargeUrl implements CKUnityCallBackInterface{

	public UnityToSDK_003_008_reqIsGetSDKRechargeUrl(){
		
	}
	
	@Override
	public void onCallBack(CKUnityCommitter committer, String data) {
		if(data == null || committer == null){
			return;
		}
		
		CKLogMgr.getInstance().log("unity调用SDK 获取是否需要获取该SDK的充值回调地址");
		
		committer.commitSuc(makeRealData());
	}
	
	private String makeRealData(){
		JSONObject object = new JSONObject();
		
		try {
			// The flag becomes 1 or 0 and extValue is always empty, so a false flag yields
			// IsGetSDKRechargeUrl 0 with an empty extValue.
			object.put("IsGetSDKRechargeUrl", SDKPayMgr.getInstance().IsGetSDKRechargeUrl() ? 1 : 0);
			object.put("extValue", "");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return object.toString();
	}
	
}
