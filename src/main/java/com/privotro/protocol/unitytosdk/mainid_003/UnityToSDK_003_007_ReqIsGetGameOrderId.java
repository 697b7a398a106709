/*
 * Answers Unity's query on whether the game should fetch its order id, replying at once through
 * commitSuc with JSON built from SDKPayMgr.
 */
package com.privotro.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

public class UnityToSDK_003_007_ReqIsGetGameOrderId implements CKUnityCallBackInterface{

	public UnityToSDK_003_007_ReqIsGetGameOrderId(){
		
	}
	
	@Override
	public void onCallBack(CKUnityCommitter committer, String data) {
		// Null inputs return with no reply.
		if(data == null || committer == null){
			return;
		}
		
		CKLogMgr.getInstance().log("unity调用SDK 获取是否需要获取游戏的订单号");
		
		committer.commitSuc(makeRealData());
		
	}
	
	/**
	 * 制作出真实数据
	 */
	private String makeRealData(){
		JSONObject realDataObject = new JSONObject();
		
		// The boolean is sent as 1 or 0, so a true result gives {"IsGetGameOrderId":1}.
		int resultValue = SDKPayMgr.getInstance().IsGetGameOrderId() ? 1 : 0;
		try {
			realDataObject.put("IsGetGameOrderId", resultValue);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return realDataObject.toString();
	}
	
}
