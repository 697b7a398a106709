/*
 * Handles a purchase request from Unity. The JSON payload is turned into an SDKPayGameData order,
 * which goes to the payment manager together with the activity instance, and the payment outcome
 * is reported back through the committer. onCallBack only lets non-null input through, _process
 * drives the flow, and _analysisData does the parsing. The anonymous pay callback captures the
 * committer, so the reply to Unity arrives whenever the payment manager calls onSuc or onFail,
 * which need not be before onCallBack returns.
 */
package com.privotro.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.pay.SDKPayGameData;
import com.sdk.pay.SDKPayMgr;
import com.sdk.pay._ISDKPayCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unity调用SDK 购买商品
 * 
 */
public class UnityToSDK_003_002_ReqBuyGoods implements CKUnityCallBackInterface
{


	@Override
	public void onCallBack(final CKUnityCommitter committer, String data)
	{

		// When either argument is null nothing is committed, so the Unity side gets no reply at
		// all for this request.
		if (data != null && committer != null)
		{
			CKLogMgr.getInstance().log("Unity调用SDK购买商品");

			_process(committer, data);
		}

	}



	private void _process(final CKUnityCommitter committer, String data)
	{
		if (data == null || committer == null)
		{
			return;
		}

		CKLogMgr.getInstance().log("解析Unity回调的数据");
		SDKPayGameData payGameData = _analysisData(data);

		if (payGameData == null)
		{
			CKLogMgr.getInstance().log("封装请求SDK支付失败 原因：payGameData==null");
			committer.commitFail(null);
			return;
		}

		// Both outcomes commit a null payload; the string that the payment manager passes to onSuc
		// or onFail is not forwarded to Unity.
		SDKPayMgr.getInstance().pay(PrivoTroActivity.getInstance(), payGameData, new _ISDKPayCallBack()
		{

			@Override
			public void onSuc(String data)
			{
				committer.commitSuc(null);
			}

			@Override
			public void onFail(String data)
			{
				committer.commitFail(null);
			}
			
		});

	}

	/**
	 * Reads the Unity JSON key by key into local values and then builds the order from them. An
	 * absent key leaves its default: null for most strings, 0 for gameID, and an empty string for
	 * carrier, channal, adfrom1 and adfrom2.
	 */
	private SDKPayGameData _analysisData(String data)
	{

		String gameOrderId = null; // 游戏厂商订单号
		String gameAccountId = null; // 游戏厂商登录的账号ID
		String gamePlayerId = null; // 玩家ID
		String gamePlayerName = null; // 玩家名字
		String gamePlayerLevel = null; // 玩家等级
		String gameServerId = null; // 区服ID
		String gameServerName = null; // 区服名字
		String gamePartName = null;
		String gameVipLevel = null; // 游戏VIP等级
		String gameGemNum = null; // 游戏钻石数量
		String gameSilverNum = null; // 游戏银币数量
		String rmbMoney = null; // 人民币价格
		String usMoney = null; // 美元价格
		String currency = null; // 货币
		String sdkProductId = null; // SDK商品ID
		String gameProductId = null; // 游戏商品ID
		String gameProductName = null; // 游戏商品名称
		String sdkValue = null;

		String rechargeCallBackUrl = null; // 充值回调地址
		int gameID = 0; // 游戏ID
		String carrier = ""; // 运营商
		String channal = ""; // 渠道号
		String adfrom1 = ""; // 数据来源
		String adfrom2 = "";
		String rechargeSignUrl = null; // 充值签名地址
		String rechargeSignKey = null; // 充值签名密钥
		try
		{
			// Keys are read in sequence, so a JSONException part way through keeps the values read
			// before it; for example a gameID of "abc" makes getInt throw, leaving carrier through
			// rechargeSignKey at their defaults while gameOrderId through rechargeCallBackUrl stay
			// set.
			JSONObject obj = new JSONObject(data);

			gameOrderId = obj.has("gameOrderId") ? obj.getString("gameOrderId") : null;
			gameAccountId = obj.has("gameAccountId") ? obj.getString("gameAccountId") : null;
			gamePlayerId = obj.has("gamePlayerId") ? obj.getString("gamePlayerId") : null;
			gamePlayerName = obj.has("gamePlayerName") ? obj.getString("gamePlayerName") : null;
			gamePlayerLevel = obj.has("gamePlayerLevel") ? obj.getString("gamePlayerLevel") : null;
			gameServerId = obj.has("gameServerId") ? obj.getString("gameServerId") : null;
			gameServerName = obj.has("gameServerName") ? obj.getString("gameServerName") : null;
			gamePartName = obj.has("gamePartName") ? obj.getString("gamePartName") : null;
			gameVipLevel = obj.has("gameVipLevel") ? obj.getString("gameVipLevel") : null;
			gameGemNum = obj.has("gameGemNum") ? obj.getString("gameGemNum") : null;
			gameSilverNum = obj.has("gameSilverNum") ? obj.getString("gameSilverNum") : null;
			rmbMoney = obj.has("rmbMoney") ? obj.getString("rmbMoney") : null;
			usMoney = obj.has("usMoney") ? obj.getString("usMoney") : null;
			currency = obj.has("currency") ? obj.getString("currency") : null;
			sdkProductId = obj.has("sdkProductId") ? obj.getString("sdkProductId") : null;
			gameProductId = obj.has("gameProductId") ? obj.getString("gameProductId") : null;
			gameProductName = obj.has("gameProductName") ? obj.getString("gameProductName") : null;
			sdkValue = obj.has("sdkValue") ? obj.getString("sdkValue") : null;

			rechargeCallBackUrl = obj.has("rechargeCallBackUrl") ? obj.getString("rechargeCallBackUrl") : null;
			// getInt accepts either a number or a numeric string, so both 12 and "12" yield 12.
			gameID = obj.has("gameID") ? obj.getInt("gameID") : 0;
			carrier = obj.has("carrier") ? obj.getString("carrier") : "";
			channal = obj.has("channal") ? obj.getString("channal") : "";
			adfrom1 = obj.has("adfrom1") ? obj.getString("adfrom1") : "";
			if (obj.has("adfrom2"))
			{
				adfrom2 = obj.getString("adfrom2");
			}

			rechargeSignUrl = obj.has("rechargeSignUrl") ? obj.getString("rechargeSignUrl") : null;
			rechargeSignKey = obj.has("rechargeSignKey") ? obj.getString("rechargeSignKey") : null;
		}
		catch (JSONException e)
		{
			e.printStackTrace();
			CKLogMgr.getInstance().logError("SDK解析Unity数据异常 e：", e.toString(), " data:", data);
		}

		// The literal 0 and empty string fill constructor slots that have no key in this payload;
		// all arguments are positional, so their order must match the SDKPayGameData constructor
		// exactly.
		SDKPayGameData payGameData = new SDKPayGameData(gameOrderId, gameAccountId, gamePlayerId, gamePlayerName, gamePlayerLevel,
				gameServerId, gameServerName, gamePartName, gameVipLevel, gameGemNum, gameSilverNum, rmbMoney, usMoney, currency,
				sdkProductId, gameProductId, gameProductName, sdkValue, rechargeCallBackUrl, 0, gameID, carrier, channal,
				adfrom1, adfrom2, "", rechargeSignUrl, rechargeSignKey);

		return payGameData;
	}

}
