/*
 * Receives a game event report from Unity as a JSON string, reads an event index and seventeen
 * text fields from it, and forwards them to the ad SDK manager as one event. onCallBack logs the
 * raw payload and hands it to _process. _process parses each field into a local, and a local keeps
 * its default when its key is absent. The index picks a constant of ECKSDKADGameEventType by its
 * position in the enum, so Unity and the enum must list events in the same order. The committer
 * gets failure on a parse error or an index past the end of the enum, and success after the event
 * is forwarded.
 */
package com.privotro.protocol.unitytosdk.mainid_004;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.sdk.ad.ECKSDKADGameEventType;
import com.sdk.ad.SDKADGameData;
import com.sdk.ad.SDKADMgr;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * UnityToSDK_004_005_ReqADGameEvent : unity调用SDK 游戏事件相关埋点
 *
 */
public class UnityToSDK_004_005_ReqADGameEvent implements CKUnityCallBackInterface {
	//====================================================================
	//						interface
	//====================================================================
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		CKLogMgr.getInstance().log("unity调用SDK 游戏事件相关埋点 data=", _data);
		_process(_committer, _data);
	}

	//====================================================================
	//						private method
	//====================================================================
	/**
	 * 游戏事件相关埋点 _data
	 */
	private void _process(CKUnityCommitter _committer, String _data) {
		////////////// _data ////////////
		int eventIndex = 0;
		// Fields default to empty strings, so a missing key still gives SDKADGameData a non-null
		// value.
		String accountId = "";
		String serverId = "";
		String serverName = "";
		String playerId = "";
		String playerName = "";
		String playerLevel = "";
		String partName = "";
		String vipLevel = "";
		String gem = "";
		String silver = "";
		String createRoleTime = "";
		// achievedLevel alone defaults to "0" rather than empty, so a payload without it reports
		// level zero.
		String achievedLevel = "0";
		String sdkProductId = "";
		String rmbMoney = "";
		String usMoney = "";
		String extInfo = "";

		String sex = "";

		try {
			// A malformed payload, or a present key whose value cannot be read as the requested
			// type, throws JSONException and lands in the catch below with nothing forwarded.
			JSONObject jsonObj = new JSONObject(_data);

			if (jsonObj.has("eventIndex")) {
				// eventIndex defaults to 0, so a payload without it maps to the first enum
				// constant.
				eventIndex = jsonObj.getInt("eventIndex");
			}

			if (jsonObj.has("accountId")) {
				accountId = jsonObj.getString("accountId");
			}

			if (jsonObj.has("serverId")) {
				serverId = jsonObj.getString("serverId");
			}

			if (jsonObj.has("serverName")) {
				serverName = jsonObj.getString("serverName");
			}

			if (jsonObj.has("playerId")) {
				playerId = jsonObj.getString("playerId");
			}

			if (jsonObj.has("playerName")) {
				playerName = jsonObj.getString("playerName");
			}

			if (jsonObj.has("playerLevel")) {
				playerLevel = jsonObj.getString("playerLevel");
			}

			if (jsonObj.has("partName")) {
				partName = jsonObj.getString("partName");
			}

			if (jsonObj.has("vipLevel")) {
				vipLevel = jsonObj.getString("vipLevel");
			}

			if (jsonObj.has("gem")) {
				gem = jsonObj.getString("gem");
			}

			if (jsonObj.has("silver")) {
				silver = jsonObj.getString("silver");
			}

			if (jsonObj.has("createRoleTime")) {
				createRoleTime = jsonObj.getString("createRoleTime");
			}

			if (jsonObj.has("achievedLevel")) {
				achievedLevel = jsonObj.getString("achievedLevel");
			}

			if (jsonObj.has("sdkProductId")) {
				sdkProductId = jsonObj.getString("sdkProductId");
			}

			if (jsonObj.has("rmbMoney")) {
				rmbMoney = jsonObj.getString("rmbMoney");
			}

			if (jsonObj.has("usMoney")) {
				usMoney = jsonObj.getString("usMoney");
			}

			if (jsonObj.has("extInfo")) {
				extInfo = jsonObj.getString("extInfo");
			}

			if (jsonObj.has("sex")) {
				sex = jsonObj.getString("sex");
			}

		} catch (JSONException e) {
			// Failure is committed before returning so Unity still gets a reply for a payload that
			// does not parse.
			_committer.commitFail(null);
			e.printStackTrace();
			return;
		}

		// The index is a position in the enum's declaration order: with five constants, indexes 0
		// to 4 take this branch and 5 goes to the error branch.
		if (ECKSDKADGameEventType.values().length > eventIndex) {
			ECKSDKADGameEventType eventType = ECKSDKADGameEventType.values()[eventIndex];
			// Argument order must match the SDKADGameData constructor's parameter order; every
			// field here is a String, so a swapped pair would still compile.
			SDKADGameData data = new SDKADGameData(accountId, serverId, serverName, playerId, playerName, playerLevel, partName, vipLevel, gem, silver, createRoleTime, achievedLevel, sdkProductId, rmbMoney, usMoney, extInfo, sex);
			SDKADMgr.getinstance().processGameEvent(eventType, data);
			// Success is committed only after the event has been handed to the SDK manager.
			_committer.commitSuc("");
		} else {
			// Reached when Unity sends an index the enum does not have, which shows the two event
			// lists are out of step.
			CKLogMgr.getInstance().logError("SDK埋点失败原因 CKSDKADGamePHPEventType 埋点枚举没有跟Unity同步 eventIndex=", eventIndex + "");
			_committer.commitFail("");
		}
	}
}
