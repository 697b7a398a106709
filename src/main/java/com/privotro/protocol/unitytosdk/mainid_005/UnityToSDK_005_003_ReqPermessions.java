/*
 * Asks the user for one Android dangerous permission named by Unity and reports the outcome.
 * _process reads a callbackId and a permission name, then calls CKPermissionsMgr.checkPermission
 * with an anonymous callback. That callback's onSuc and onFail commit success or failure. Each
 * reply, including parse and validation failures, carries the callbackId in JSON built by
 * makeRealData, so Unity can match the answer to its request. On the normal path the reply comes
 * from that callback rather than from _process itself.
 */
package com.privotro.protocol.unitytosdk.mainid_005;

import com.ck.lib.tool.CKLogMgr;
import com.ck.lib.tool.permissions.CKPermissionsMgr;
import com.ck.lib.tool.permissions._ICKPermissionsCallBack;
import com.ck.lib.unity.access.manager.CKUnityCallBackInterface;
import com.ck.lib.unity.access.manager.CKUnityCommitter;
import com.privotro.activity.PrivoTroActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 危险权限授权
 *
 */
public class UnityToSDK_005_003_ReqPermessions implements CKUnityCallBackInterface {

    //====================================================================
    //						interface
    //====================================================================
    @Override
    public void onCallBack(final CKUnityCommitter _committer, String _data) {
        if (null == _data || null == _committer) {
            return;
        }

        CKLogMgr.getInstance().log("Unity请求危险权限授权");
        _process(_committer,_data);
    }

    //====================================================================
    //						private method
    //====================================================================
    private void _process(final CKUnityCommitter _committer,String _data) {
        // Defaults to 0, so a payload without the key replies with callbackId 0.
        int callbackId = 0;                        // 请求码
        String permession = "";                  // 请求的权限


        ////////////// _data //////////////
        try {
            JSONObject jsonObj = new JSONObject(_data);

            // 请求码 CallBackId
            if (jsonObj.has("callbackId")) {
                callbackId = jsonObj.getInt("callbackId");
            }

            // 请求的权限
            if (jsonObj.has("permession")) {
                permession = jsonObj.getString("permession");
            }

        } catch (JSONException e) {
            // callbackId is parsed before the permission, so if only the permission read fails,
            // the reply still carries the id already read.
            _committer.commitFail(makeRealData(callbackId));
            e.printStackTrace();
            return;
        }
        ////////////////////////////////////

        if (null == permession || permession.isEmpty()) {
            CKLogMgr.getInstance().log("危险权限授权失败 null == permession || permession.isEmpty ()");
            _committer.commitFail(makeRealData(callbackId));
            return;
        }

        // Copied into a final local because the anonymous callback below can only capture
        // effectively final variables, and callbackId was reassigned above.
        final int CallBackID = callbackId;

        CKPermissionsMgr.getInstance().checkPermission(PrivoTroActivity.getInstance(), new String[]{permession}, null, false, new _ICKPermissionsCallBack() {
            @Override
            public void onSuc() {
                CKLogMgr.getInstance().log("危险权限授权成功");
                _committer.commitSuc(makeRealData(CallBackID));
            }

            @Override
            public void onFail() {
                CKLogMgr.getInstance().log("危险权限授权失败");
                _committer.commitFail(makeRealData(CallBackID));
            }
        });
    }


    //////////////////</----- data Make -----///////////////////
    public String makeRealData(int _callbackID) {
        // Example: _callbackID 7 yields the reply string {"callbackId":7}.
        JSONObject jObj = new JSONObject();        // data
        try {
            jObj.put("callbackId",_callbackID);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        CKLogMgr.getInstance().log("SDK返回授权结果：" + jObj.toString());
        return jObj.toString();
    }
    //////////////////----- data Make -----/>///////////////////
}
