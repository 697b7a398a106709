/*
 * Returns to Unity one of four storage figures, chosen by a numeric typeId. _process parses typeId
 * and commits success with the JSON built by makeRealData. Its switch maps 1 and 2 to total and
 * available internal storage, and 3 and 4 to total and available external storage, through
 * CKDeviceInfoMgr. Failure is committed only when the payload does not parse.
 */
package com.privotro.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKDeviceInfoMgr;
import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取存储空间大小 KB
 *
 */
public class UnityToSDK_005_007_ReqStorageSize implements CKUnityCallBackInterface {

	//====================================================================
	//						interface
	//====================================================================
	@Override
	public void onCallBack(CKUnityCommitter _committer, String _data) {
		if (null == _data || null ==_committer) {
			return;
		}

		CKLogMgr.getInstance().log("获取存储空间大小 KB _data", _data);
		_process(_committer,_data);
	}

	//====================================================================
	//						private method
	//====================================================================
	/**
	 * 解析 typeId 并返回对应的存储空间大小
	 */
	private void _process(CKUnityCommitter _committer,String _data) {
		// A payload without typeId leaves it at 0, which no case handles, so the reply reports
		// size "0".
		int typeId = 0;


		////////////// _data ////////////
		try {
			JSONObject jsonObj = new JSONObject(_data);

			if (jsonObj.has("typeId")) {
				typeId = jsonObj.getInt("typeId");
			}

		} catch (JSONException e) {
			_committer.commitFail(null);
			e.printStackTrace();
			return ;
		}
		///////////////////////////////

		_committer.commitSuc(makeRealData(typeId));
	}

	//////////////////</----- data Make -----///////////////////
	public String makeRealData(int _typeId) {
		JSONObject jObj = new JSONObject();        // data
		try {

			// Starts at 0, so a typeId outside 1 to 4 matches no case and reports "0" instead of
			// committing failure.
			long ret = 0;
			switch (_typeId) {
				case 1: {
					ret = CKDeviceInfoMgr.getInstance().getTotalInternalStorageSize();
					break;
				}
				case 2: {
					ret = CKDeviceInfoMgr.getInstance().getAvailableInternalStorageSize();
					break;
				}
				case 3: {
					ret = CKDeviceInfoMgr.getInstance().getTotalExternalStorageSize();
					break;
				}
				case 4: {
					ret = CKDeviceInfoMgr.getInstance().getAvailableExternalStorageSize();
					break;
				}
			}
			// Stored as a string: typeId 2 with 2048 available gives {"size":"2048"}.
			jObj.put("size", ret + "");

		} catch (JSONException e) {
			e.printStackTrace();
		}

		CKLogMgr.getInstance().log("SDK返回 根据Path获取当前存储空间大小 KB：" + jObj.toString());
		return jObj.toString();
	}
	//////////////////----- data Make -----/>///////////////////
}
