/*
 * Acknowledges Unity's notice that a message box button was clicked. onCallBack drops calls with a
 * null payload or committer, logs the payload and passes it to _process. _process parses the JSON
 * and sends Unity a reply that carries no data.
 */
package com.privotro.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点击提示框按钮回调
 *
 */
public class UnityToSDK_005_005_ReqShowMsgCallBack implements CKUnityCallBackInterface {

	//====================================================================
	//						interface
	//====================================================================
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {

		if (null == _data ||null == _committer) {
			return;
		}

		CKLogMgr.getInstance().log("点击提示框按钮回调处理 _data", _data);
		// _process commits the one reply: failure on malformed JSON, success otherwise.
		_process(_committer,_data);

	}

	
	//====================================================================
	//						private method
	//====================================================================
	
	private void _process(CKUnityCommitter _committer,String _data) {
		////////////// _data ////////////
		try {
			JSONObject jsonObj = new JSONObject(_data);

			 // 事件ID
			if (jsonObj.has("eventId")) {
				jsonObj.getInt("eventId");
			}

		} catch (JSONException e) {
			// null is passed as reply data for both outcomes, so Unity learns only whether its
			// payload parsed.
			_committer.commitFail(null);
			e.printStackTrace();
			return ;
		}
		///////////////////////////////
		_committer.commitSuc(null);
	}
}
