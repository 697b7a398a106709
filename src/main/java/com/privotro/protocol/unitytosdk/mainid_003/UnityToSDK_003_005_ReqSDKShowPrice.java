/*
 * Fetches the display price for one SDK product. The product ID is read from the Unity JSON, the
 * payment manager is asked for the price through a callback, and that callback commits either a
 * JSON object holding sdkShowPrice or a failure to the captured committer.
 */
package com.privotro.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayShowPriceCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity调用SDK 获取SDK显示价格
 * 
 */
public class UnityToSDK_003_005_ReqSDKShowPrice implements CKUnityCallBackInterface
{


	@Override
	public void onCallBack(final CKUnityCommitter committer, String data)
	{

		if (data != null && committer != null)
		{
			CKLogMgr.getInstance().log("unity调用SDK 获取SDK显示价格");

			String sdkGoodsId = "";

			// A missing sdkGoodsId key or unparsable data leaves the ID empty, and the price
			// request is still made with that empty ID.
			try
			{
				JSONObject obj = new JSONObject(data);
				sdkGoodsId = obj.has("sdkGoodsId") ? obj.getString("sdkGoodsId") : "";

			}
			catch (JSONException e)
			{
				e.printStackTrace();
				CKLogMgr.getInstance().logError("Unity调用SDK 获取SDK显示价格，SDK解析Unity数据异常 e：", e.toString(),
						" data:", data);
			}

			SDKPayMgr.getInstance().getSDKShowPrice(sdkGoodsId, new _ISDKPayShowPriceCallBack()
			{
				
				@Override
				public void onSuc(String showPrice)
				{
					CKLogMgr.getInstance().log("获取SDK商品显示价格成功",showPrice);
					// A null or empty price counts as a failure, so Unity only gets a success when
					// it carries a non-empty sdkShowPrice.
					if(showPrice==null||showPrice.isEmpty())
					{
						committer.commitFail(null);
					}
					else
					{
					    committer.commitSuc(makeRealData(showPrice));
					}
				}

				@Override
				public void onFail()
				{
					CKLogMgr.getInstance().log("获取SDK商品显示价格失败");
					committer.commitFail(null);
				}

			});

		}

	}

	private String makeRealData(String showPrice)
	{
		JSONObject obj = new JSONObject();

		try
		{
			obj.put("sdkShowPrice", showPrice);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		return obj.toString();
	}


}
