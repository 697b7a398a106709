/*
 * Answers Unity's query on whether the payment manager can supply display prices by SDK product
 * ID, committing a JSON object whose isHaveSDKShowPrice is 1 for yes and 0 for no.
 */
package com.privotro.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity调用SDK 是否可以根据SDK商品ID获取显示价格
 * 
 */
public class UnityToSDK_003_004_ReqIsHaveSDKShowPrice implements CKUnityCallBackInterface
{


	@Override
	public void onCallBack(final CKUnityCommitter committer, String data)
	{

		// The request data is only checked for null; its content is never read.
		if (data != null && committer != null)
		{
			CKLogMgr.getInstance().log("unity调用SDK 获取是否可以根据SDK商品ID获取显示价格");

			committer.commitSuc(makeRealData());
		}

	}

	private String makeRealData()
	{
		JSONObject obj = new JSONObject();

		try
		{
			obj.put("isHaveSDKShowPrice", SDKPayMgr.getInstance().isHaveSDKShowPrice() ? 1 : 0);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return obj.toString();
	}


}
