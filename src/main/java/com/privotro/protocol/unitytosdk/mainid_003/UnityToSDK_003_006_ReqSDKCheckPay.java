/*
 * Handles a purchase request from Unity: onCallBack checks its inputs and hands the JSON text to
 * _process, which builds an SDKPayGameData through _analysisData and passes it, with the activity
 * from PrivoTroActivity.getInstance(), to SDKPayMgr.checkPay. Each accepted call is answered once,
 * with commitSuc(null) after checkPay returns or commitFail(null) when no pay data was built. No
 * state is kept between calls.
 */
package com.privotro.protocol.unitytosdk.mainid_003;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;
import com.sdk.pay.SDKPayGameData;
import com.sdk.pay.SDKPayMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求购买商品
 */
public class UnityToSDK_003_006_ReqSDKCheckPay implements CKUnityCallBackInterface{

	public UnityToSDK_003_006_ReqSDKCheckPay(){
		
	}
	
	@Override
	public void onCallBack(CKUnityCommitter committer, String data) {
		// A null data or committer ends the call with no commit at all, so Unity gets neither
		// success nor failure for it.
		if(data == null || committer == null){
			return;
		}
		
		CKLogMgr.getInstance().log("Unity调用SDK购买商品");
		
		_process(committer, data);
		
	}
	
	private void _process(CKUnityCommitter committer, String data){

		if(data == null || committer == null){
			return;
		}
		
		CKLogMgr.getInstance().log("解析Unity回调的数据");
		
		SDKPayGameData payGameData = _analysisData(data);
		if(payGameData == null){
			CKLogMgr.getInstance().log("封装请求SDK支付失败 " + "原因：payGameData==null");
			committer.commitFail(null);
			return;
		}
		
		// checkPay runs before the success commit, so Unity is answered only after the request has
		// been handed to the pay manager.
		SDKPayMgr.getInstance().checkPay(PrivoTroActivity.getInstance(), payGameData);
		
		// Success carries no payload; it only reports that checkPay returned without throwing.
		committer.commitSuc(null);
		
	}
	
	/**
	 * Reads each known key only if present, so an absent key keeps its default: null for most
	 * strings, 0 for gameId, and an empty string for carrier, channal, adfrom1 and adfrom2.
	 */
	private SDKPayGameData _analysisData(String data){

		String gameOrderId = null;
		String gameAccountId = null;
		String gamePlayerId = null;
		String gamePlayerName = null;
		String gamePlayerLevel = null;
		String gameServerId = null;
		String gameServerName = null;
		String gamePartName = null;
		String gameVipLevel = null;
		String gameGemNum = null;
		String gameSilverNum = null;
		String rmbMoney = null;
		String usMoney = null;
		String currency = null;
		String sdkProductId = null;
		String gameProductId = null;
		String gameProductName = null;
		String sdkValue = null;
		String rechargeCallBackUrl = null;
		String rechargeSignUrl = null;
		String rechargeSignKey = null;
		int gameId = 0;
		
		String carrier = "";
		String channal = "";
		String adfrom1 = "";
		String adfrom2 = "";
		
		try{
			JSONObject info = new JSONObject(data);

			if(info.has("gameOrderId")){
				gameOrderId = info.getString("gameOrderId");
			}

			if(info.has("gameAccountId")){
				gameAccountId = info.getString("gameAccountId");
			}

			if(info.has("gamePlayerId")){
				gamePlayerId = info.getString("gamePlayerId");
			}

			if(info.has("gamePlayerName")){
				gamePlayerName = info.getString("gamePlayerName");
			}

			if(info.has("gamePlayerLevel")){
				gamePlayerLevel = info.getString("gamePlayerLevel");
			}

			if(info.has("gameServerId")){
				gameServerId = info.getString("gameServerId");
			}

			if(info.has("gameServerName")){
				gameServerName = info.getString("gameServerName");
			}

			if(info.has("gamePartName")){
				gamePartName = info.getString("gamePartName");
			}

			if(info.has("gameVipLevel")){
				gameVipLevel = info.getString("gameVipLevel");
			}

			if(info.has("gameGemNum")){
				gameGemNum = info.getString("gameGemNum");
			}

			if(info.has("gameSilverNum")){
				gameSilverNum = info.getString("gameSilverNum");
			}

			if(info.has("rmbMoney")){
				rmbMoney = info.getString("rmbMoney");
			}

			if(info.has("usMoney")){
				usMoney = info.getString("usMoney");
			}

			if(info.has("currency")){
				currency = info.getString("currency");
			}

			if(info.has("sdkProductId")){
				sdkProductId = info.getString("sdkProductId");
			}

			if(info.has("gameProductId")){
				gameProductId = info.getString("gameProductId");
			}

			if(info.has("gameProductName")){
				gameProductName = info.getString("gameProductName");
			}
			
			if(info.has("sdkValue")){
				sdkValue = info.getString("sdkValue");
			}

			if(info.has("rechargeCallBackUrl")){
				rechargeCallBackUrl = info.getString("rechargeCallBackUrl");
			}
			
			// The key is spelled gameID with a capital ID, and getInt throws when its value cannot
			// be read as an int.
			if(info.has("gameID")){
				gameId = info.getInt("gameID");
			}
			
			if(info.has("carrier")){
				carrier = info.getString("carrier");
			}
			
			if(info.has("channal")){
				channal = info.getString("channal");
			}
			
			if(info.has("adfrom1")){
				adfrom1 = info.getString("adfrom1");
			}
			
			if(info.has("adfrom2")){
				adfrom2 = info.getString("adfrom2");
			}
			
			if(info.has("rechargeSignUrl")){
				rechargeSignUrl = info.getString("rechargeSignUrl");
			}
			
			if(info.has("rechargeSignKey")){
				rechargeSignKey = info.getString("rechargeSignKey");
			}
			
		}catch (JSONException e){
			// A parse error is logged and swallowed: keys read before the failure keep their
			// values and later ones keep their defaults. For example
			// {"gameOrderId":"A1","gameID":"x"} gives gameOrderId A1 while carrier stays empty and
			// rechargeSignUrl stays null; text that is not JSON leaves every field at its default.
			e.printStackTrace();
			CKLogMgr.getInstance().logError("SDK解析Unity数据异常 e：", e.toString(), " data:", data);
		}
		
		// The object is built even after a parse error; the 0 after rechargeCallBackUrl and the
		// empty string after adfrom2 are fixed here, not read from data.
		SDKPayGameData payGameData = new SDKPayGameData(gameOrderId, gameAccountId, gamePlayerId, gamePlayerName, 
				gamePlayerLevel, gameServerId, gameServerName, gamePartName, gameVipLevel, gameGemNum, gameSilverNum, 
				rmbMoney, usMoney, currency, sdkProductId, gameProductId, gameProductName, 
				sdkValue, rechargeCallBackUrl, 0, gameId, carrier, channal, adfrom1, adfrom2, "", rechargeSignUrl, rechargeSignKey);
		
		return payGameData;
	}
	
}
