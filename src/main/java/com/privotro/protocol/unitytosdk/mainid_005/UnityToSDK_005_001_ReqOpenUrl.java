/*
 * Opens a URL that Unity supplies. onCallBack drops calls with a null payload or committer.
 * _process reads the openUrl key and passes it to CKOpenURLMgr along with the current
 * PrivoTroActivity. A parse error, or a missing or empty URL, commits failure.
 */
package com.privotro.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.openurl.CKOpenURLMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 跳转链接
 *
 */
public class UnityToSDK_005_001_ReqOpenUrl implements CKUnityCallBackInterface {

	//====================================================================
	//						interface
	//====================================================================
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		// With a null committer no reply could be sent, so the call is dropped without one.
		if (null == _data || null ==_committer) {
			return;
		}

		_process(_committer,_data);
	}

	//====================================================================
	//						private method
	//====================================================================
	/**
	 * 跳转链接 _openUrl
	 */
	private void _process(CKUnityCommitter _committer,String _data) {
		// Starts empty so that a payload without the openUrl key is caught by the empty check
		// below.
		String _openUrl = "" ; 

		////////////// _data ////////////
		try {
			JSONObject jsonObj = new JSONObject(_data);

			// 跳转链接
			if (jsonObj.has("openUrl")) {
				_openUrl = jsonObj.getString("openUrl");
			}

		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return ;
		}
		///////////////////////////////
		
		if (null == _openUrl || _openUrl.isEmpty()) {
			_committer.commitFail(null);
			CKLogMgr.getInstance().log("Open Url == null");
			return ;
		}

		// The shared activity instance serves as the context here, so it must exist when Unity
		// makes this call.
		CKOpenURLMgr.getInstance().openURLByDefault(PrivoTroActivity.getInstance(),_openUrl);
	}
	
	
	
}
